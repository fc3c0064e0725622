package com.melsarix.social.im.params;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.im.event.ImEventBus;
import com.melsarix.social.im.event.ImMessageEvent;
import com.melsarix.social.util.UriRouter;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class IMPushMessageReceiver extends PushMessageReceiver {

    public IMPushMessageReceiver() {
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        boolean isContinue;
        // Compares the type's int value with the CHATROOM constant's ordinal. Only a match skips
        // the event bus.
        if (message.getConversationType().getValue() == Conversation.ConversationType.CHATROOM.ordinal()) {
            isContinue = true;
        } else {
            isContinue = false;
            ImEventBus.getInstance().post("receive_push_chat_msg", new ImMessageEvent("receive_push_chat_msg", message));
        }
        return isContinue;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        openNotification(context, message);
        // Every tap is routed through openNotification and returns true, whatever the conversation
        // type.
        return true;
    }

    private void openNotification(Context context, PushNotificationMessage notificationMessage) {
        String targetId = notificationMessage.getTargetId();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(notificationMessage.getConversationType().getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", notificationMessage.getSenderName()).build();
        Bundle bundle = new Bundle();
        // Passes index 2 in the extras along with the URI.
        bundle.putInt("index", 2);
        // NEW_TASK is needed because the context can come from a receiver rather than an activity.
        // CLEAR_TOP brings an existing main screen forward instead of stacking another one.
        UriRouter.openUri(context,
                ApiUrls.MAIN.buildUpon().appendQueryParameter("push_policy", uri.toString()).build(),
                Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, -1, bundle);
    }

}
