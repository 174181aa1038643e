// Stand-in for AlertView (not served): a small replacement written for this app, on the platform's dialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog with a title, a message, a row of buttons and a cancel button.
 */
public class AlertView {
    /**
     * Only ActionSheet exists here, and the constructor ignores the style; AlertView also has
     * Alert.
     */
    public enum Style {
        ActionSheet
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        // A platform dialog shows either a message or a list, so the message leads the title.
        builder = new AlertDialog.Builder(context)
                .setTitle(msg == null ? title : title + "\n" + msg)
                .setItems(buttons.toArray(new String[0]), (dialog, which) -> onItemClickListener.onItemClick(this, which))
                .setNegativeButton(cancel, (dialog, which) -> onItemClickListener.onItemClick(this, -1));
    }

    public void show() {
        builder.show();
    }
}
