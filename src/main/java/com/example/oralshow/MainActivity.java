/*
 * An activity that only runs the superclass onCreate; it sets no content view and never assigns
 * its frame_layout field.
 */
package com.example.oralshow;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private FrameLayout frame_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
