/*
 * Lists the notices and opens the second row, checking that the queued intent carries its id. It
 * then builds the detail screen from that intent and, once the title has loaded, finds the notice
 * recorded as read for the shop in the store.
 */
package com.pelvedex.www.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The notices in force, newest first, and one notice opened from the list (which counts as read). */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void listOpensANotice() {
        Shop.approved();
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Three notices are in force; row 1, the second newest, is notice 9002.
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("新品上架通知", ((TextView) Ui.row(rows, 1, R.id.tv_notice_title)).getText().toString());
        Ui.item(rows, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("9002", open.getStringExtra("id"));

        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, open).setup().get();
        TestGateway.await(() -> "新品上架通知".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        // Reads are kept per user, so the shop is looked up by its token before its noticeReads
        // list is read.
        Store.User shop = gateway.server.store.userByToken("token-701");
        // Opening the detail is what wrote this read; nothing earlier in the test opens a notice.
        assertEquals("9002", gateway.server.store.userList("noticeReads", shop).get(0).getAsString());
    }
}
