package com.pelvedex.www.activityfragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;


import org.robolectric.Robolectric;

/**
 * Holds one tab fragment as MainActivity holds it (MainActivity waits for the start issue), and
 * takes the category ids the home menu hands over, as MainActivity does.
 */
public class FragmentHost extends AppCompatActivity implements AHomeFragmentBackup.CallBackValue {

    public String firstId;
    public String endId;

    @Override
    public void SendMessageValue(String starId, String endId) {
        this.firstId = starId;
        this.endId = endId;
    }

    public static FragmentHost show(Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
