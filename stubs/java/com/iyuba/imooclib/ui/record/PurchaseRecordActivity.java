// Stand-in for the maker's purchase records screen (not served by the registry): opens and shows its name.
package com.iyuba.imooclib.ui.record;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class PurchaseRecordActivity extends StandInActivity {
    public static Intent buildIntent(Context context) {
        return new Intent(context, PurchaseRecordActivity.class);
    }
}
