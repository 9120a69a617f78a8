/*
 * Exercises the three address screens and the add form against the gateway rule's store, with
 * Shop.approved() run before every test. The store's addresses array starts with one entry,
 * A701001, and the tests check both the list rows and the stored JSON after each action. The add
 * form is reached the way the list opens it: the started intent is taken from the shadow activity
 * and built into a real one. That form is then filled in and its region picked through the
 * NumberPicker columns of its dialog. Setting a default and deleting go through row buttons and,
 * for deletion, the confirmation dialog.
 */
package com.pelvedex.www.activity.addresslist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvedex.www.R;
import com.pelvedex.www.Shop;
import com.pelvedex.www.TestGateway;
import com.pelvedex.www.Ui;
import com.pelvedex.www.sp.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The addresses, as Mine (EditAddressListActivity) and checkout (SelectAddressListActivity)
 * open them, and the form that adds one (AddAddressActivity) against the stand-in gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    /**
     * A JUnit rule field applied around each test; its server's store is what the screens load and
     * save.
     */
    @Rule
    public TestGateway gateway = new TestGateway();

    /**
     * Runs before every test, so each screen below opens with the same approved shop.
     */
    @Before
    public void signIn() {
        Shop.approved();
    }

    /**
     * Reads the addresses list through Shop.stored on every call; tests change the returned array
     * and read it again after each save or delete.
     */
    private JsonArray storedAddresses() {
        return Shop.stored(gateway, "addresses");
    }

    /** The add form as the list's "新增收货地址" opens it, with the region tree loaded. */
    private AddAddressActivity openAddForm(EditAddressListActivity list) {
        // The add button only starts the form with isAdd 1, so the intent is taken from the shadow
        // and the form is built from it.
        list.findViewById(R.id.tv_add_address).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("isAdd", 0));
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The form shows a dialog while the region tree loads; the picker is opened only after
        // that dialog stops showing.
        TestGateway.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) form.findViewById(R.id.shouhuoren)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phonenum)).setText("13900139000");
        // 江苏省 / 南京市 / 浦口区 in the picker
        form.findViewById(R.id.line_provinces).performClick();
        // The region picker is the newest dialog; its three NumberPicker columns are found by
        // walking its view tree, in layout order.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> columns = views(picker.getWindow().getDecorView(), NumberPicker.class);
        ((NumberPicker) columns.get(0)).setValue(1);
        ((NumberPicker) columns.get(1)).setValue(0);
        ((NumberPicker) columns.get(2)).setValue(1);
        // The second Button in tree order confirms the choice; this index depends on the order of
        // buttons in the picker's layout.
        views(picker.getWindow().getDecorView(), Button.class).get(1).performClick();
        return form;
    }

    /**
     * A depth-first search that collects views of the given type; a matching view is not searched
     * further, so nested matches inside it are never returned, and no match gives an empty list.
     */
    private static List<View> views(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void mineListsTheAddressesAndANewOneIsSaved() {
        EditAddressListActivity list = Robolectric.buildActivity(EditAddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.selectAddressRV);
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 1);
        // Ui.item measures and lays the list out 1080 px wide, so the row exists before its name
        // is read.
        assertEquals("张三", Ui.text(Ui.item(rows, 0), R.id.tv_address_name));

        AddAddressActivity form = openAddForm(list);
        // The chosen region shows province, city and district separated by two spaces.
        assertEquals("江苏省  南京市  浦口区", Ui.text(form.getWindow().getDecorView(), R.id.addresstv_select));
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("江浦街道1号");
        form.findViewById(R.id.tv_save).performClick();

        // The form finishes once the save succeeds; the new address is then the second stored
        // entry, after the original one.
        TestGateway.await(form::isFinishing);
        JsonObject saved = storedAddresses().get(1).getAsJsonObject();
        assertEquals("李四", saved.get("consignee").getAsString());
        // The district is stored as a number for the picked region, not as its name.
        assertEquals(320111, saved.get("district").getAsInt());
        assertEquals("江浦街道1号", saved.get("address").getAsString());
    }

    @Test
    public void anEmptyStreetAddressIsRefused() {
        EditAddressListActivity list = Robolectric.buildActivity(EditAddressListActivity.class).setup().get();
        AddAddressActivity form = openAddForm(list);
        form.findViewById(R.id.tv_save).performClick();
        // The refusal happens on the screen: idling shows the toast, the form stays open and the
        // store still has one address.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, storedAddresses().size());
    }

    @Test
    public void anotherAddressBecomesTheDefaultAndOneIsDeleted() {
        // A deep copy of the first address with a new id, name and isDefault 0 is added straight
        // to the store, so the list loads two rows.
        JsonObject second = storedAddresses().get(0).getAsJsonObject().deepCopy();
        second.addProperty("addressId", "A701002");
        second.addProperty("consignee", "王五");
        second.addProperty("isDefault", 0);
        storedAddresses().add(second);
        EditAddressListActivity list = Robolectric.buildActivity(EditAddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.selectAddressRV);
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 2);

        // Taps the set-default control of row 1; the await reads the same JsonObject that was
        // added, so the store must change it in place, and row 0 must lose its default.
        Ui.item(rows, 1).findViewById(R.id.line_moren).performClick();
        TestGateway.await(() -> second.get("isDefault").getAsInt() == 1);
        assertEquals(0, storedAddresses().get(0).getAsJsonObject().get("isDefault").getAsInt());

        // Deleting row 0 asks first; submitting the confirmation dialog removes it from both the
        // store and the list.
        Ui.item(rows, 0).findViewById(R.id.ll_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        TestGateway.await(() -> storedAddresses().size() == 1 && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void thePlainListsRowsOpenTheEditFormAndShowNoOtherControl() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = Ui.item(rows, 0);
        // Both controls are expected to be hidden, so isShown is false.
        assertFalse(row.findViewById(R.id.ll_edit).isShown()); // no 编辑 or 删除 that only open the row's edit form
        assertFalse(row.findViewById(R.id.ll_del).isShown());
        // A row click starts the edit form with that row's addressId.
        row.performClick();
        assertEquals("A701001", shadowOf(list).getNextStartedActivity().getStringExtra("addressId"));
    }

    @Test
    public void checkoutTakesTheChosenAddress() {
        // The addressId passed in marks which row is ticked when the list opens.
        Intent intent = new Intent().putExtra("addressId", "A701001");
        SelectAddressListActivity select = Robolectric.buildActivity(SelectAddressListActivity.class, intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.selectAddressRV);
        TestGateway.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = Ui.item(rows, 0);
        assertTrue(row.findViewById(R.id.goodsCheckStatus).isSelected());

        // Choosing a row finishes the screen; the assertions follow the click directly, so the
        // choice is saved to preferences without waiting for a server reply.
        row.findViewById(R.id.itemLine).performClick();

        assertTrue(select.isFinishing());
        assertEquals("A701001", PreferenceManager.instance().getAddressid());
        // The saved text joins province, city, district and street with no separator.
        assertEquals("上海市上海市徐汇区漕溪北路88号", PreferenceManager.instance().getAddresstext());
        assertEquals("310104", PreferenceManager.instance().getaddDistrict());
    }
}
