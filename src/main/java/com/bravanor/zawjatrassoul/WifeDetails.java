/*
 * Detail screen that fills a fixed set of text views for one entry, chosen by the "wife" string
 * extra. The number in that extra, from "1" to "11", selects which group of numbered string
 * resources is shown. On creation it starts the consent flow through EuConsent to load a banner
 * only. Its gdpr menu item calls the same flow again with firsttime false, so the consent form
 * reappears.
 */
package com.bravanor.zawjatrassoul;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class WifeDetails extends AppCompatActivity {

    /**
     * Banner slot from the layout; it is passed to EuConsent, which loads ads into it.
     */
    AdView mAdView;
    /**
     * Kept in a field so the menu handler can rerun the consent flow on the same instance.
     */
    EuConsent euConsent;
    /**
     * Never assigned here, so EuConsent receives null for its view arguments.
     */
    View view;
    /**
     * The selector string read from the intent, such as "3"; it decides which resource group is
     * displayed.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wife_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdView = findViewById(R.id.adView);
        // Consent starts before the views are filled, but ads load later from async callbacks. The
        // arguments ask for a banner and no interstitial, and firsttime true reuses any stored
        // consent.
        euConsent = new EuConsent(this, view, mAdView);
        euConsent.euConsentFunc(WifeDetails.this,true,view,true, false);

        // Without extras the selector becomes the text "null", so none of the equals checks below
        // match and the views keep their layout text.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            value = extras.getString("wife");
        }
        else
        {
            value = "null";
        }


        // textView is the age line and textView2 the name. textView8 and textView10 are the
        // headings for the biography and the extra info.
        final TextView textView = findViewById(R.id.textView1);
        final TextView textView2 = findViewById(R.id.textView2);
        final TextView textView3 = findViewById(R.id.textView3);
        final TextView textView4 = findViewById(R.id.textView4);
        final TextView textView5 = findViewById(R.id.textView5);
        final TextView textView7 = findViewById(R.id.textView7);
        final TextView textView8 = findViewById(R.id.textView8);
        final TextView textView9 = findViewById(R.id.textView9);
        final TextView textView10 = findViewById(R.id.textView10);
        final TextView textView11 = findViewById(R.id.textView11);

        // Headings are the same for every entry, so they are set once before the per-entry
        // branches.
        textView8.setText(getString(R.string.autobigoraphywife)+": ");
        textView10.setText(getString(R.string.otherinfos)+": ");

        // Each branch writes the same views from resources with a matching suffix. A label and its
        // value are joined by one space, for example age followed by a space and wifeage1. The
        // biography and more-info texts have no label.
        if (value.equals("1")){

            textView2.setText(getString(R.string.wifename1));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage1));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday1));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie1));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding1));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet1));
            textView9.setText(getString(R.string.wifeautobiography1));
            textView11.setText(getString(R.string.wifemoreinfo1));
        }
        // The branches are independent ifs rather than else-ifs. Only one can match because the
        // selector equals one exact string.
        if (value.equals("2")){

            textView2.setText(getString(R.string.wifename2));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage2));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday2));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie2));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding2));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet2));
            textView9.setText(getString(R.string.wifeautobiography2));
            textView11.setText(getString(R.string.wifemoreinfo2));
        }
        // Entry 3 follows the same layout with the resources ending in 3.
        if (value.equals("3")){

            textView2.setText(getString(R.string.wifename3));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage3));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday3));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie3));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding3));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet3));
            textView9.setText(getString(R.string.wifeautobiography3));
            textView11.setText(getString(R.string.wifemoreinfo3));
        }
        // Entry 4 uses the resources ending in 4.
        if (value.equals("4")){

            textView2.setText(getString(R.string.wifename4));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage4));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday4));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie4));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding4));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet4));
            textView9.setText(getString(R.string.wifeautobiography4));
            textView11.setText(getString(R.string.wifemoreinfo4));
        }
        // Entry 5 uses the resources ending in 5.
        if (value.equals("5")){

            textView2.setText(getString(R.string.wifename5));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage5));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday5));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie5));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding5));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet5));
            textView9.setText(getString(R.string.wifeautobiography5));
            textView11.setText(getString(R.string.wifemoreinfo5));
        }
        // Entry 6 uses the resources ending in 6.
        if (value.equals("6")){

            textView2.setText(getString(R.string.wifename6));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage6));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday6));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie6));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding6));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet6));
            textView9.setText(getString(R.string.wifeautobiography6));
            textView11.setText(getString(R.string.wifemoreinfo6));
        }
        // Entry 7 uses the resources ending in 7.
        if (value.equals("7")){

            textView2.setText(getString(R.string.wifename7));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage7));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday7));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie7));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding7));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet7));
            textView9.setText(getString(R.string.wifeautobiography7));
            textView11.setText(getString(R.string.wifemoreinfo7));
        }
        // Entry 8 uses the resources ending in 8.
        if (value.equals("8")){

            textView2.setText(getString(R.string.wifename8));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage8));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday8));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie8));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding8));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet8));
            textView9.setText(getString(R.string.wifeautobiography8));
            textView11.setText(getString(R.string.wifemoreinfo8));
        }
        // Entry 9 uses the resources ending in 9.
        if (value.equals("9")){

            textView2.setText(getString(R.string.wifename9));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage9));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday9));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie9));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding9));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet9));
            textView9.setText(getString(R.string.wifeautobiography9));
            textView11.setText(getString(R.string.wifemoreinfo9));
        }
        // Entry 10 matches only the exact string "10", not a selector that merely starts with 1.
        if (value.equals("10")){

            textView2.setText(getString(R.string.wifename10));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage10));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday10));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie10));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding10));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet10));
            textView9.setText(getString(R.string.wifeautobiography10));
            textView11.setText(getString(R.string.wifemoreinfo10));
        }
        // Entry 11 is the last group handled. A selector such as "12" matches no branch and leaves
        // the views unchanged.
        if (value.equals("11")){

            textView2.setText(getString(R.string.wifename11));
            textView.setText(getString(R.string.age)+ " "+getString(R.string.wifeage11));
            textView3.setText(getString(R.string.borne)+ " "+getString(R.string.wifebirthday11));
            textView4.setText(getString(R.string.dead)+ " "+getString(R.string.wifedie11));
            textView5.setText(getString(R.string.dateofwedding)+ " "+getString(R.string.wifedateofwedding11));
            textView7.setText(getString(R.string.childrensprofet)+ " "+getString(R.string.wifechildrensprofet11));
            textView9.setText(getString(R.string.wifeautobiography11));
            textView11.setText(getString(R.string.wifemoreinfo11));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        // Unlike the splash screen, this one returns true, so the menu with the gdpr item is
        // shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      // Handles the Up arrow enabled in onCreate and the consent menu item. Other items fall
      // through to the superclass.
      switch (item.getItemId()){
        // Respond to the action bar's Up/Home button
          case android.R.id.home:
              // Finishing returns to whichever activity started this one.
              finish();
              return true;

        case R.id.gdpr:
            // firsttime false forces the consent form to open even when a choice is stored.
            // Closing it reloads the banner with the new choice.
            euConsent.euConsentFunc(WifeDetails.this,false,view,true,false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
