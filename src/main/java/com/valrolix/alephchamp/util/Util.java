package com.valrolix.alephchamp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * The date shown in lists. It keeps the time to the second, so that two sessions of one day
     * stay apart when SessionActivity groups errors by it.
     */
    public static String getDateFormat(Date date) {
        return new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).format(date);
    }

    /**
     * The initials of a name, such as "DL" for "Dana Levi".
     */
    public static String printFirst(String name) {
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    /**
     * Opens the user's mail app on a new message to the address held in the string resource.
     */
    public static void sendEmail(Context context, int emailResource, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + context.getString(emailResource)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }
}
