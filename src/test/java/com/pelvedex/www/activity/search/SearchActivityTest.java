/*
 * Drives SearchActivity through two helpers. open builds a fresh screen and keeps its results
 * list, and search types a keyword and fires the keyboard's search action. Each test picks its
 * user through Shop before calling open, because the screen is built for whoever is signed in
 * then. A keyword searched once is listed as history on the next screen, and a tap on that history
 * entry runs the search again.
 */
package com.pelvedex.www.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: results by name, the shop's past keywords, nothing found, the visitor's cart button. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    private SearchActivity screen;
    private RecyclerView results;

    /**
     * Each call replaces both screen and results. Later waits therefore watch the newest screen,
     * not one opened earlier.
     */
    private void open() {
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = screen.findViewById(R.id.recycleViewResult);
    }

    private void search(String keyword) {
        EditText box = screen.findViewById(R.id.edit_search);
        box.setText(keyword);
        // The search runs from the editor action with IME_ACTION_SEARCH. setText only supplies the
        // keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsGoodsByNameAndKeepsTheKeyword() {
        Shop.approved();
        open();
        search("水饺");
        // Two goods match this keyword, and the first row's title must be the one named below.
        TestGateway.await(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("猪肉白菜水饺", Ui.name(Ui.row(results, 0, R.id.tv_goods_title)));

        // the next search page lists the keyword; a tap searches it again
        open();
        RecyclerView history = screen.findViewById(R.id.recycleViewHistory);
        // The second screen's history holds just the one keyword searched before.
        TestGateway.await(() -> history.getAdapter().getItemCount() == 1);
        Ui.row(history, 0, R.id.item_tv_search_content).performClick();
        TestGateway.await(() -> results.getAdapter().getItemCount() == 2);
        // Searching from the history hides the history panel while the results show.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void nothingFoundShowsTheEmptyView() {
        Shop.approved();
        open();
        search("榴莲");
        TestGateway.await(() -> screen.findViewById(R.id.smartrefreshlayout).getVisibility() == View.VISIBLE);
        // BaseQuickAdapter counts its empty view as one item. So getItemCount is 1 while getData
        // holds no goods.
        assertEquals(1, results.getAdapter().getItemCount()); // the empty view
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
    }

    @Test
    public void visitorIsSentToLoginFromTheCartButton() {
        Shop.visitor();
        open();
        search("虾");
        TestGateway.await(() -> results.getAdapter().getItemCount() == 2);
        // The visitor's cart tap starts LoginActivity instead of adding the item, so the
        // visitor-token user's carts stay at 0.
        Ui.row(results, 0, R.id.iv_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, gateway.server.store.userList("carts", gateway.server.store.userByToken("visitor-token")).size());
    }
}
