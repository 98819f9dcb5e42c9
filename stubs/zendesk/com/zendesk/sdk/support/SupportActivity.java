/*
 * Stand-in for the Zendesk SDK's help centre screen (the SDK is not served here): a plain screen
 * naming the article categories it was opened with.
 */
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;

public class SupportActivity extends Activity {

    public static final String EXTRA_CATEGORY_IDS = "categoryIds";
    public static final String EXTRA_SHOW_CONTACT_US = "showContactUs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXTRA_SHOW_CONTACT_US is put in the intent but never read here, so no contact-us button
        // appears whatever the builder was told, unlike the real help centre.
        long[] categoryIds = getIntent().getLongArrayExtra(EXTRA_CATEGORY_IDS);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("Help articles, categories " + Arrays.toString(categoryIds));
        setContentView(text);
        setTitle("Help");
    }

    public static class Builder {

        private boolean showContactUsButton = true;
        private long[] categoryIds = new long[0];

        public Builder showContactUsButton(boolean show) {
            this.showContactUsButton = show;
            return this;
        }

        public Builder withArticlesForCategoryIds(long... categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, SupportActivity.class);
            intent.putExtra(EXTRA_CATEGORY_IDS, categoryIds);
            intent.putExtra(EXTRA_SHOW_CONTACT_US, showContactUsButton);
            context.startActivity(intent);
        }
    }
}
