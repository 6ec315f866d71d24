/*
 * Parses the raw result string returned by the Alipay client into a status code, a user-facing
 * message, the signed result body and a signature-check flag. The constructor sets failure
 * defaults and then calls parseResult, which strips braces, cuts fields out with getContent, maps
 * the status code through the static table and verifies the signature via checkSign. checkSign
 * turns the result body into a JSONObject with string2JSON and hands the signed part to RsaUtil.
 * Any parsing failure leaves the defaults in place, so callers can always read status and memo
 * after construction.
 */
package com.talrevex.xuanhelp.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝返回结果处理类
 */
public class AlipayResultUtil {

    /**
     * Defaults to "99999" and is reset to it whenever the parsed code is not in sResultStatus.
     */
    private String resultStatus;
    private String memo;
    private String result;
    private boolean isSignOk;

    /**
     * Raw string passed to the constructor; every parse step reads from it.
     */
    private String mResult;

    /**
     * Success code, matching the "9000" entry in sResultStatus.
     */
    public static final String SUCC = "9000";

    private static final Map<String, String> sResultStatus = new HashMap<>();

    public AlipayResultUtil(String result) {
        // Failure defaults stay in effect if mResult is empty or parsing throws.
        resultStatus = "99999";
        memo = "发生错误";
        this.result = "";
        isSignOk = false;
        this.mResult = result;
        parseResult();
    }

    // 去掉{}后，取出memo=与;result之间的内容
    public String getResult() {
        String r = "";
        if (null == mResult) {
            return r;
        }

        r = mResult.replace("{", "").replace("}", "");

        return getContent(r, "memo=", ";result");
    }

    /**
     * 解析result并初始化
     */
    public void parseResult() {
        if (TextUtils.isEmpty(mResult)) {
            return;
        }
        try {
            String str = mResult.replace("{", "");
            str = str.replace("}", "");

            // The memo text parsed here is only a placeholder; it is replaced below by the table
            // text or the default error.
            memo = getContent(str, "memo=", ";result");
            // For "resultStatus={9000};memo={};result={x}" the braces are already gone, so this
            // yields "9000" and the table then gives the success message.
            resultStatus = getContent(str, "resultStatus=", ";memo");

            if (sResultStatus.containsKey(resultStatus)) {
                memo = sResultStatus.get(resultStatus);
            } else {
                resultStatus = "99999"; // 未知的状态码，使用默认的错误
                memo = "发生错误";
            }

            // A null right marker takes everything after "result=" to the end of the string.
            result = getContent(str, "result=", null);
            isSignOk = checkSign(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验result中的签名（仅支持RSA）
     * @param content
     */
    private boolean checkSign(String content) {

        boolean isSign = false;

        try {
            JSONObject json = string2JSON(content, "&");
            // Everything before "&sign_type=" is the signed content; if the marker is missing, pos
            // is -1 and substring throws, leaving isSign false.
            int pos = content.indexOf("&sign_type=");
            String signContent = content.substring(0, pos); // 取出sign_type之前的待验签内容
            // Values in the result body are wrapped in double quotes, which are stripped before
            // use.
            String signType = json.getString("sign_type").replace("\"", "");
            String sign = json.getString("sign").replace("\"", "");
            String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

            // Any sign type other than RSA leaves the check false.
            if (signType.equalsIgnoreCase("RSA")) {
                isSign = RsaUtil.doCheck(signContent, sign,
                        publicKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Result", "Exception =" + e);
        }

        Log.i("Result", "checkSign =" + isSign);

        return isSign;
    }

    /**
     * 将str转成json
     *
     * @param str
     * @param splitString
     * @return
     */
    public JSONObject string2JSON(String str, String splitString) {
        JSONObject json = new JSONObject();
        try {
            // Each piece between separators is a key=value pair.
            String[] arrStr = str.split(splitString);
            for (int i = 0; i < arrStr.length; i++) {
                String tmpStr = arrStr[i];
                String[] arrKeyValue = tmpStr.split("=");
                // The key is the text before the first "=", and the value is everything after it,
                // so "sign=\"ab==\"" keeps its trailing "=" characters; a piece with no "=" throws
                // here and the pairs read so far are returned.
                json.put(arrKeyValue[0], tmpStr.substring(arrKeyValue[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    // 截取leftStr与rightStr之间的内容，rightStr为null时截取到末尾；出错时返回原字符串
    private String getContent(String content, String leftStr, String rightStr) {
        // Matching uses the first occurrence of each marker, and the right marker is searched from
        // the start of content rather than after leftStr.
        int lPos = content.indexOf(leftStr);
        lPos += leftStr.length();

        try {
            if (rightStr != null) {
                return content.substring(lPos, content.indexOf(rightStr));
            } else {
                return content.substring(lPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when substring throws, so callers get the whole input back.
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isSignOk() {
        return isSignOk;
    }

    public void setSignOk(boolean isSignOk) {
        this.isSignOk = isSignOk;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    static {
        // Codes missing from this table are treated as unknown by parseResult.
        sResultStatus.put("9000", "支付宝支付成功");
        sResultStatus.put("4000", "系统异常");
        sResultStatus.put("4001", "数据格式不正确");
        sResultStatus.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
        sResultStatus.put("4004", "该用户已解除绑定");
        sResultStatus.put("4005", "绑定失败或没有绑定");
        sResultStatus.put("4006", "订单支付失败");
        sResultStatus.put("4010", "重新绑定账户");
        sResultStatus.put("6000", "支付服务正在进行升级操作");
        sResultStatus.put("6001", "用户中途取消支付操作");
        sResultStatus.put("7001", "网页支付失败");
    }
}
