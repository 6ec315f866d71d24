// Stand-in for the app's backend (home tab and notice centre): MAIN_PAGE_DATA and ALERT_MSG,
// computed from the tasks and notices the server holds.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class HomeKeys {
    private final State state;

    HomeKeys(State state) {
        this.state = state;
    }

    /** MAIN_PAGE_DATA: page; recommendations are the open tasks (waiting for a taker), newest first; ads those with a picture. */
    Map<String, Object> mainPage(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> recommend = new ArrayList<>();
        List<Map<String, Object>> open = state.tasks.stream().filter(task -> "2".equals(task.get("task_state"))).toList();
        for (Map<String, Object> task : State.page(open, call.page())) {
            Object images = task.get("task_img");
            String picture = images instanceof List && !((List<?>) images).isEmpty() ? String.valueOf(((List<?>) images).get(0)) : "";
            recommend.add(obj("type", "task", "content", task.get("id"), "category", task.get("task_type"),
                    "title", task.get("task_title"), "picture", picture));
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> item : recommend) {
            if (!item.get("picture").toString().isEmpty() && ads.size() < 3) {
                ads.add(obj("type", item.get("type"), "content", item.get("content"), "image", item.get("picture")));
            }
        }
        String unread = String.valueOf(user.notices.size() - user.noticesRead);
        return ok("", obj("moment", String.valueOf(user.momentNews), "notice", unread, "ad", ads, "recommend", recommend));
    }

    /** ALERT_MSG: page of the user's notices, newest first; reading them marks them read. */
    Map<String, Object> notices(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = State.page(user.notices, call.page());
        user.noticesRead = user.notices.size();
        return ok("", obj("list", list));
    }
}
