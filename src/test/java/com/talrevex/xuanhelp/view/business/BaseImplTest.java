/*
 * Runs Controller's code request against a local HttpServer and checks which listener callback
 * receives the parsed Result. Before each test the server starts on a free port and its address
 * goes into the xuanhelp.server system property; after each test it stops and the property is
 * cleared. The server answers errcode 0 only for the number 13800000000 and errcode 1 for any
 * other. It also records the request in seen, which the tests read afterwards.
 */
package com.talrevex.xuanhelp.view.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.model.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A request goes to KConfig's prefix + the key's WAction url with the key's method, and its answer
 * comes back parsed, to onActionSucc or, for an error answer, to onActionFail.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseImplTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread with the request method and decoded form body. Null
     * until a request arrives.
     */
    private String seen;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login/getvcode", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // The body is URL-decoded first, so the contains check below matches the plain text
            // "number=13800000000".
            String form = URLDecoder.decode(body.toString(StandardCharsets.UTF_8.name()), "UTF-8");
            seen = exchange.getRequestMethod() + " " + form;
            // getCode("1") sends number=1, which does not match, so the error answer is sent.
            String answer = form.contains("number=13800000000")
                    ? "{\"errcode\":\"0\",\"msg\":\"验证码已发送\"}"
                    : "{\"errcode\":\"1\",\"msg\":\"手机号不正确\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count: "验证码已发送" is 6
            // characters but 18 bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // getPort gives the port actually bound, since 0 was requested.
        System.setProperty("xuanhelp.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so a later test does not reuse this server's address.
        System.clearProperty("xuanhelp.server");
    }

    private Result[] getCode(String number) throws InterruptedException {
        // Slot 0 holds a success result and slot 1 a failure result. An array is used because the
        // anonymous listener can only write to a final variable.
        final Result[] answers = new Result[2];
        IActionListener listener = new IActionListener() {
            @Override
            public void onActionSucc(Result result) {
                answers[0] = result;
            }

            @Override
            public void onActionFail(Result result) {
                answers[1] = result;
            }
        };
        new Controller(RuntimeEnvironment.getApplication())
                .getiCommen(RuntimeEnvironment.getApplication(), listener).getCode(number);
        // Polls for up to 500 × 10 ms, about 5 seconds, and stops at the first answer. Idling the
        // main looper runs callbacks posted to the main thread. If nothing arrives, both slots
        // stay null.
        for (int i = 0; i < 500 && answers[0] == null && answers[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers;
    }

    @Test
    public void answerIsParsedIntoTheKeysResultAndHandedToTheListener() throws Exception {
        Result[] answers = getCode("13800000000");
        assertEquals("USER_GET_CODE", answers[0].getAction());
        assertEquals("验证码已发送", answers[0].getMsg());
        assertNull(answers[1]);
        // Index 0 means the recorded request starts with the POST method.
        assertEquals(0, seen.indexOf("POST "));
    }

    @Test
    public void errorAnswerReachesOnActionFail() throws Exception {
        Result[] answers = getCode("1");
        assertNull(answers[0]);
        assertEquals("USER_GET_CODE", answers[1].getAction());
        assertEquals("手机号不正确", answers[1].getMsg());
    }
}
