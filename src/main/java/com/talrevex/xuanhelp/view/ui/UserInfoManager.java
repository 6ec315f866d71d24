/*
 * Keeps a per-member SQLite copy of friends, groups and group members, and answers lookups from it
 * without contacting the server. One singleton holds the SQLiteOpenHelper for the current file,
 * and every read and write goes through db(). Server answers reach onActionSucc, which uses the
 * action name to choose saveFriends or saveGroups. Each save empties its tables and reinserts
 * inside one transaction, so a failed save rolls back to the previous contents. List reads pass
 * their result to a ResultCallback on the caller's thread before returning; single lookups return
 * the value directly.
 */
package com.talrevex.xuanhelp.view.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.talrevex.xuanhelp.TalreVexApplication;
import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.data.db.GroupMember;
import com.talrevex.xuanhelp.data.db.Groups;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.IMFriendApplyListResult;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.im.GroupResult;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;
import com.talrevex.xuanhelp.model.im.entity.GroupMemberData;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The local contact store of the logged-in user: friends, groups and group members in an SQLite
 * database of their own (one file per member id). openDB opens it after login, closeDB closes it
 * on logout or account switch, getAllUserInfo fills it from the server (IM_FRIEND_LIST and
 * IM_FRIEND_GROUP_JOIN); the lists read it through getFriends / getGroups / getGroupMembers.
 * The context is the application (TalreVexApplication).
 */
public class UserInfoManager implements IActionListener {

    private static final String TAG = UserInfoManager.class.getSimpleName();
    /**
     * Table names used both by the statements below and by StoreHelper.onCreate, so queries and
     * schema always name the same tables.
     */
    private static final String FRIENDS = "friends";
    private static final String GROUPS = "contact_groups";
    private static final String MEMBERS = "group_members";

    /**
     * Created on the first getInstance call and never replaced, so every caller shares one helper
     * and one open database.
     */
    private static UserInfoManager instance;

    /**
     * Null before the first openDB and after closeDB; db() then opens it for whichever member
     * SPUser reports at that moment.
     */
    private SQLiteOpenHelper mHelper;
    private Controller mController;

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    private Context getContext() {
        return TalreVexApplication.getInstance();
    }

    /**
     * Opens the store of the member now logged in (SPUser), closing any other one.
     */
    public void openDB() {
        // Closing first releases the previous member's connection. The file name follows the
        // member id, e.g. id 42 gives contacts_42.db, so different ids never share rows.
        closeDB();
        mHelper = new StoreHelper(getContext(), "contacts_" + SPUser.getMember_id(getContext()) + ".db");
    }

    public void closeDB() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    private SQLiteDatabase db() {
        // Opens lazily, so a call after closeDB silently reopens a store. A brand new file gets
        // its tables from StoreHelper.onCreate during getWritableDatabase.
        if (mHelper == null) {
            openDB();
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * Asks the server for my friends and my groups (with their members); each answer replaces
     * what the store held.
     */
    public void getAllUserInfo() {
        // A new controller each time: its requests carry the login of the context it is given.
        mController = new Controller(getContext());
        // Both requests report to this manager. Each answer is handled separately in onActionSucc
        // and touches only its own tables, so the order in which they arrive does not matter.
        mController.getIimRongCould(getContext(), this).getIMFriendList();
        mController.getIimRongCould(getContext(), this).getGroupJoin();
    }

    @Override
    public void onActionSucc(Result result) {
        // The action name picks the cast, so the result must be the class that matches that
        // action; any other action is ignored.
        if ("IM_FRIEND_LIST".equals(result.getAction())) {
            saveFriends(((IMFriendApplyListResult) result).getData());
        } else if ("IM_FRIEND_GROUP_JOIN".equals(result.getAction())) {
            saveGroups(((GroupResult) result).getData());
        }
    }

    @Override
    public void onActionFail(Result result) {
        LogUtil.e(TAG, result.getAction() + ": " + result.getMsg());
    }

    /**
     * Replaces the friends table wholesale: friends no longer in the list disappear, and a null
     * list leaves the table empty. If any insert throws, endTransaction runs without
     * setTransactionSuccessful and the delete is rolled back too.
     */
    private void saveFriends(List<FriendData> friends) {
        CharacterParser parser = CharacterParser.getInstance();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(FRIENDS, null, null);
            if (friends != null) {
                for (FriendData data : friends) {
                    // Only id, nickname, portrait, remark name and the two spellings survive,
                    // because putFriend writes just those. An empty headimg becomes a null
                    // portrait through toUri.
                    putFriend(db, new Friend(data.getFriend_id(), data.getNickname(), toUri(data.getHeadimg()),
                            data.getRemarks_name(), null, null, null, null,
                            parser.getSpelling(data.getNickname()), parser.getSpelling(data.getRemarks_name())));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Groups and members are cleared together in one transaction, so no member rows remain for a
     * group that has left the list; a null list empties both tables.
     */
    private void saveGroups(List<GroupInfoData> groups) {
        CharacterParser parser = CharacterParser.getInstance();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(GROUPS, null, null);
            db.delete(MEMBERS, null, null);
            if (groups != null) {
                for (GroupInfoData group : groups) {
                    ContentValues values = new ContentValues();
                    values.put("group_id", group.getGroup_id());
                    values.put("name", group.getGroup_name());
                    values.put("portrait", group.getGroup_headimg());
                    // REPLACE on the group_id key means a group listed twice keeps its last values
                    // instead of aborting the transaction.
                    db.insertWithOnConflict(GROUPS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    // Also pushes each group to the IM SDK's group cache so chat screens show its
                    // current name and avatar. This call is not part of the transaction and stays
                    // in effect even if the store later rolls back.
                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroup_id(), group.getGroup_name(),
                            UriUtil.getImage(group.getGroup_headimg())));
                    if (group.getMembers() == null) {
                        continue;
                    }
                    for (GroupMemberData member : group.getMembers()) {
                        // Each member row repeats the group's name, spelling and portrait so
                        // getGroupMembers can read one table. The key (group_id, user_id) lets a
                        // user appear once per group, and a repeat within a group replaces the
                        // earlier row.
                        ContentValues row = new ContentValues();
                        row.put("group_id", group.getGroup_id());
                        row.put("user_id", member.getUser_id());
                        row.put("name", member.getNickname());
                        row.put("portrait", member.getHeadimg());
                        row.put("name_spelling", parser.getSpelling(member.getNickname()));
                        row.put("group_name", group.getGroup_name());
                        row.put("group_name_spelling", parser.getSpelling(group.getGroup_name()));
                        row.put("group_portrait", group.getGroup_headimg());
                        db.insertWithOnConflict(MEMBERS, null, row, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Static and given the database so saveFriends can write inside its transaction while
     * addFriend writes directly. REPLACE on user_id overwrites an existing friend with the same
     * id.
     */
    private static void putFriend(SQLiteDatabase db, Friend friend) {
        ContentValues values = new ContentValues();
        values.put("user_id", friend.getUserId());
        values.put("name", friend.getName());
        // The Uri is stored as its string form; a missing portrait stays SQL NULL, which toUri
        // turns back into null on read.
        values.put("portrait", friend.getPortraitUri() == null ? null : friend.getPortraitUri().toString());
        values.put("display_name", friend.getDisplayName());
        values.put("name_spelling", friend.getNameSpelling());
        values.put("display_name_spelling", friend.getDisplayNameSpelling());
        db.insertWithOnConflict(FRIENDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores a friend just accepted (or replaces the one with the same id).
     */
    public void addFriend(Friend friend) {
        putFriend(db(), friend);
    }

    /**
     * Runs on the caller's thread. onSuccess is inside the try, so a RuntimeException thrown by
     * the callback itself is also reported through onError after onSuccess ran.
     */
    public void getFriends(ResultCallback<List<Friend>> callback) {
        try {
            callback.onSuccess(queryFriends(null, null));
        } catch (RuntimeException e) {
            callback.onError(e.toString());
        }
    }

    /**
     * The stored friend with this id, or null.
     */
    public Friend getFriendByID(String userId) {
        if (userId == null) {
            return null;
        }
        List<Friend> friends = queryFriends("user_id = ?", new String[]{userId});
        return friends.isEmpty() ? null : friends.get(0);
    }

    /**
     * A null selection returns every row, in no guaranteed order since no ORDER BY is given. The
     * getString indexes follow the projection array, so the two must change together. The cursor
     * is closed even if building a Friend throws.
     */
    private List<Friend> queryFriends(String selection, String[] args) {
        List<Friend> friends = new ArrayList<>();
        Cursor c = db().query(FRIENDS, new String[]{"user_id", "name", "portrait", "display_name",
                "name_spelling", "display_name_spelling"}, selection, args, null, null, null);
        try {
            while (c.moveToNext()) {
                friends.add(new Friend(c.getString(0), c.getString(1), toUri(c.getString(2)), c.getString(3),
                        null, null, null, null, c.getString(4), c.getString(5)));
            }
        } finally {
            c.close();
        }
        return friends;
    }

    /**
     * Unlike getFriends, onSuccess runs outside the try, so an exception thrown by the callback
     * propagates to the caller instead of reaching onError; only query failures go to onError.
     */
    public void getGroups(ResultCallback<List<Groups>> callback) {
        List<Groups> groups = new ArrayList<>();
        try {
            Cursor c = db().query(GROUPS, new String[]{"group_id", "name", "portrait"}, null, null, null, null, null);
            try {
                while (c.moveToNext()) {
                    groups.add(new Groups(c.getString(0), c.getString(1), c.getString(2)));
                }
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            callback.onError(e.toString());
            return;
        }
        callback.onSuccess(groups);
    }

    /**
     * The stored members of a group; empty when the group is not in the store.
     */
    public void getGroupMembers(String groupId, ResultCallback<List<GroupMember>> callback) {
        List<GroupMember> members = new ArrayList<>();
        try {
            // query rejects null selection arguments, so a null id is replaced before binding.
            Cursor c = db().query(MEMBERS, new String[]{"user_id", "name", "portrait", "name_spelling",
                            "group_name", "group_name_spelling", "group_portrait"},
                    "group_id = ?", new String[]{groupId == null ? "" : groupId}, null, null, null);
            try {
                while (c.moveToNext()) {
                    // The group id comes from the argument, not the row. The nickname (index 1)
                    // and its spelling (index 3) each fill two constructor slots.
                    members.add(new GroupMember(groupId, c.getString(0), c.getString(1), toUri(c.getString(2)),
                            c.getString(1), c.getString(3), c.getString(3), c.getString(4), c.getString(5),
                            c.getString(6)));
                }
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            callback.onError(e.toString());
            return;
        }
        callback.onSuccess(members);
    }

    /**
     * A stored friend as the IM SDK's user info (the remark name when set), else a stored group
     * member's, or null.
     */
    public UserInfo getUserInfo(String userId) {
        // Friends take priority over group members: a friend's entry is used even when the same
        // user is also stored as a member.
        Friend friend = getFriendByID(userId);
        if (friend == null) {
            // A user in several groups has several member rows. LIMIT 1 takes one of them with no
            // order given, so which group's nickname is returned is not fixed.
            Cursor c = db().query(MEMBERS, new String[]{"name", "portrait"}, "user_id = ?",
                    new String[]{userId == null ? "" : userId}, null, null, null, "1");
            try {
                return c.moveToFirst() ? new UserInfo(userId, c.getString(0), toUri(c.getString(1))) : null;
            } finally {
                c.close();
            }
        }
        String name = friend.isExitsDisplayName() ? friend.getDisplayName() : friend.getName();
        return new UserInfo(friend.getUserId(), name, friend.getPortraitUri());
    }

    /**
     * The member's avatar address, or null when it has none.
     */
    public String getPortraitUri(GroupMember groupMember) {
        Uri uri = groupMember.getPortraitUri();
        return uri == null || TextUtils.isEmpty(uri.toString()) ? null : uri.toString();
    }

    private static Uri toUri(String text) {
        // Null or empty text maps to null, so a missing portrait is never an empty Uri; any other
        // text is parsed as is.
        return TextUtils.isEmpty(text) ? null : Uri.parse(text);
    }

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError(String errString);
    }

    /**
     * One helper per database file name; with version 1, onCreate runs when the file is first
     * created.
     */
    private static class StoreHelper extends SQLiteOpenHelper {

        StoreHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + FRIENDS + " (user_id TEXT PRIMARY KEY, name TEXT, portrait TEXT, "
                    + "display_name TEXT, name_spelling TEXT, display_name_spelling TEXT)");
            db.execSQL("CREATE TABLE " + GROUPS + " (group_id TEXT PRIMARY KEY, name TEXT, portrait TEXT)");
            db.execSQL("CREATE TABLE " + MEMBERS + " (group_id TEXT, user_id TEXT, name TEXT, portrait TEXT, "
                    + "name_spelling TEXT, group_name TEXT, group_name_spelling TEXT, group_portrait TEXT, "
                    + "PRIMARY KEY (group_id, user_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
