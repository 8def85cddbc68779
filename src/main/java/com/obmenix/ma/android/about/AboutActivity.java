/*
 * Hosts the About screen: it injects itself through the application's component, shows a custom
 * toolbar with an up arrow, and places AboutFrag in the fragment container. The result is set to
 * RESULT_OK at creation, and restartApplication switches it to RESULT_CANCELED before finishing,
 * so an activity that started this one for a result can tell the two exits apart.
 */
package com.obmenix.ma.android.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.obmenix.base.base.BaseActivity;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.databinding.ActivityAboutBinding;

/**
 * AboutActivity is the one-screen activity which facilitates the use of AboutFrag.
 */
public class AboutActivity extends BaseActivity implements BaseFrag.OnFragmentInteractionListener {
    private ActivityAboutBinding binding;

    /** Lifecycle event for the activity. See Android documentation. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getApplicationContext())
                .getApplicationComponent()
                .plus(new BaseActivityModule(this))
                .inject(this);

        // This is the default result; only restartApplication replaces it.
        setResult(RESULT_OK);


        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // After a restore, the fragment manager has already re-created AboutFrag, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AboutFrag.newInstance())
                    .commit();
        }

    }
    private void setupToolbar(){
        setSupportActionBar(binding.toolbarWrapper.toolbar);
        setTitle(getString(R.string.about));
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setTitle(String newTitle){
        // Writes to the title view inside the toolbar wrapper, so binding must already be
        // inflated; setupToolbar calls this only after onCreate assigns binding.
        binding.toolbarWrapper.title.setText(newTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled exactly
        // like the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void restartApplication() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
