// Stand-in for the maker's group chat screen (not served by the registry): opens and shows the arguments it was given.
package personal.iyuba.personalhomelibrary.ui.groupChat;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class GroupChatManageActivity extends StandInActivity {
    public static void start(Context context, int groupId, String groupName, boolean flag) {
        Intent intent = new Intent(context, GroupChatManageActivity.class).putExtra("groupId", groupId)
                .putExtra("groupName", groupName).putExtra("flag", flag);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
