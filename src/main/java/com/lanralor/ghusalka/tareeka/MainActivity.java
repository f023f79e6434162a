/*
 * Home screen with two buttons, each opening a ReadActivity: mBtnGhusal opens the one in this
 * package and mBtnGhazal the one in com.lanralor.GHAZAL.CollectionBook. Both listeners only start
 * the next screen and leave this one open underneath.
 */
package com.lanralor.ghusalka.tareeka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    private Button mBtnGhusal, mBtnGhazal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findViewById can only find these buttons after setContentView has inflated the layout;
        // before that both would be null and setOnClickListener would throw.
        mBtnGhusal = findViewById(R.id.mBtnGhusal);
        mBtnGhazal = findViewById(R.id.mBtnGhazal);

        mBtnGhusal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this, ReadActivity.class));
            }
        });

        mBtnGhazal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is fully qualified because that class has the same simple name as this
                // package's ReadActivity.
                startActivity(new Intent(MainActivity.this, com.lanralor.GHAZAL.CollectionBook.ReadActivity.class));
            }
        });
    }
}
