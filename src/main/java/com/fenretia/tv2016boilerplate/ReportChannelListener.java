/*
 * On a click, opens a chooser with an email draft to the support address. The draft names the app
 * and the channel currently held by LiveDetailActivity.
 */
package com.fenretia.tv2016boilerplate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.kozangmore.sudantv.R;

class ReportChannelListener implements View.OnClickListener {
    final LiveDetailActivity activity;

    ReportChannelListener(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle email.
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[ " + this.activity.getString(R.string.app_name) + " ] - Report Channel");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "The channel " + this.activity.channel.name + " does not work, please update it.");
        try {
            this.activity.startActivity(Intent.createChooser(sendIntent, "Report Channel"));
        } catch (ActivityNotFoundException e) {
            // When startActivity finds no app for the intent, a short toast reports it instead.
            Toast.makeText(this.activity, "No installed email app", Toast.LENGTH_SHORT).show();
        }
    }
}
