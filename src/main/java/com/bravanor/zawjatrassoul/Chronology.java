package com.bravanor.zawjatrassoul;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the eleven wives in the order of the marriages; choosing one shows the interstitial, if
 * one is loaded, and opens WifeDetails with her number as the "wife" extra.
 */
public class Chronology extends AppCompatActivity {

    EuConsent euConsent;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chronology);

        // This screen has no banner, so no AdView: only the interstitial is requested.
        euConsent = new EuConsent(this, view, null);
        euConsent.euConsentFunc(Chronology.this,true,view,false, true);

        int[] wifenames = {R.string.wifename1, R.string.wifename2, R.string.wifename3, R.string.wifename4,
                R.string.wifename5, R.string.wifename6, R.string.wifename7, R.string.wifename8,
                R.string.wifename9, R.string.wifename10, R.string.wifename11};
        String[] names = new String[wifenames.length];
        for (int i = 0; i < wifenames.length; i++) {
            names[i] = getString(wifenames[i]);
        }

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                euConsent.showInterstitialIfLoaded();
                Intent intent = new Intent(getApplicationContext(), WifeDetails.class);
                intent.putExtra("wife", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
    }
}
