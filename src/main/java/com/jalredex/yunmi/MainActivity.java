/*
 * Puts one ZFFragment into the activity's content view when the activity starts.
 */
package com.jalredex.yunmi;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalredex.yunmi.fragment.ZFFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the old fragment,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZFFragment()).commit();
        }
    }
}
