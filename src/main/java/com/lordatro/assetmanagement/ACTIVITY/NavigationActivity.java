/*
 * Hosts the app's main screen: a toolbar, a left-side navigation drawer and a frame that starts
 * out showing DashboardFragment. A drawer selection does one of three things: it swaps a new
 * dashboard back into the frame, it starts another activity and finishes this one, or it blanks
 * the stored login values and opens LoginActivity. Errors thrown during setup, in each menu branch
 * and in back handling are printed and passed to DeviceInfo with a label naming where they
 * happened. The "Login" preferences opened in onCreate are the ones the logout branch writes to,
 * so onCreate must have run before any menu item is handled.
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lordatro.assetmanagement.CONSTATNT.DeviceInfo;
import com.lordatro.assetmanagement.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements the NavigationView item listener so the activity itself receives drawer clicks once
 * onCreate registers it.
 */
public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    NavigationView navigationView;
    DrawerLayout drawer;
    SharedPreferences preferences;
    /**
     * Holds the fragment last placed in R.id.frame_layout; both onCreate and the home branch
     * assign a fresh DashboardFragment here.
     */
    Fragment frag;
    /**
     * Built in onCreate with a fixed message and made non-cancelable; the catch blocks of the menu
     * branches dismiss it.
     */
    ProgressDialog progress;
    public static final String TAG = "NavigationActivity";
    View parentLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_navigation);


            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            drawer = findViewById(R.id.drawer_layout);
            // Private "Login" preferences, the same file whose ID, CompanyID, UserId and Hodid
            // entries the logout branch blanks.
            preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // A null tint list makes the drawer show each menu icon in its own colors instead of
            // one tint applied by the NavigationView.
            navigationView.setItemIconTintList(null);
            parentLayout = findViewById(android.R.id.content);


            frag = new DashboardFragment();
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            progress.setCancelable(false);
            // replace() leaves only this fragment in the frame, and the transaction is not added
            // to the back stack, so it does not raise the count that onBackPressed checks.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, frag).commit();

            // The toggle links the toolbar's drawer icon to the DrawerLayout; as a drawer listener
            // it follows slide events, and syncState sets the icon to match the drawer's current
            // open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }
        catch (Exception e) {
            e.printStackTrace();
            // onCreate already runs on the UI thread, so runOnUiThread executes this at once; the
            // caught exception's text goes to DeviceInfo with a label naming onCreate.
            NavigationActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, oncreate Method").sendData();
                }
            });
        }
    }




    @Override
    public boolean onNavigationItemSelected(MenuItem item) {



        int id = item.getItemId();

        if (id == R.id.nav_home) {
            try {
                // Each press of home creates a new DashboardFragment and replaces whatever the
                // frame holds, so dashboard state is not carried over.
                frag = new DashboardFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, frag).commit();
            } catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_home id").sendData();
                    }
                });
            }
        } else if (id == R.id.nav_assetunderme) {
            try {
                // Each activity branch starts its target and then finishes this activity, so it is
                // no longer on the task's stack behind the new screen.
                startActivity(new Intent(NavigationActivity.this,AssetUnderMeActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_assetunderme id").sendData();
                    }
                });
            }
        } else if (id == R.id.nav_searchassets) {
            try {
                startActivity(new Intent(NavigationActivity.this,SearchAssetsActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_searchassets id").sendData();
                    }
                });
            }
        }else if (id == R.id.nav_traftothremp) {
            try {
                startActivity(new Intent(NavigationActivity.this,TransferAssetsToEmpActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_traftothremp id").sendData();
                    }
                });
            }
        }
        else if (id == R.id.nav_traftothirdprty) {
            try {
                startActivity(new Intent(NavigationActivity.this,TransferAssetsToThirdPartyActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_traftothirdprty id").sendData();
                    }
                });
            }
        }
        else if (id == R.id.nav_approveforme) {
            try {
                startActivity(new Intent(NavigationActivity.this,ApprovalForMeActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_approveforme id").sendData();
                    }
                });
            }
        }
        else if (id == R.id.nav_approveforthirdprty) {
            try {
                startActivity(new Intent(NavigationActivity.this,ApprovalForThirdPartyActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_approveforthirdprty id").sendData();
                    }
                });
            }
        }
        else if (id == R.id.nav_approvebyhodfromsupplier) {
            try {
                startActivity(new Intent(NavigationActivity.this,ApprovalByHodFromSupplierActivity.class));
                finish();
            }catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new DeviceInfo(NavigationActivity.this, e.toString(),"NavigationActivity, nav_approvebyhodfromsupplier id").sendData();
                    }
                });
            }
        }
        else if (id == R.id.nav_logout) {
            try {
                // Logout overwrites the four login keys with empty strings rather than removing
                // them.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ID","");
                editor.putString("CompanyID","");
                editor.putString("UserId","");
                editor.putString("Hodid","");

                // commit() writes synchronously, so the blanked values are stored before
                // LoginActivity is started on the next line.
                editor.commit();
                startActivity(new Intent(NavigationActivity.this,LoginActivity.class));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                NavigationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // This branch and onBackPressed pass the application context to
                        // DeviceInfo, while the other branches pass the activity itself.
                        new DeviceInfo(NavigationActivity.this.getApplicationContext(), e.toString(),"NavigationActivity, nav_logout id").sendData();
                    }
                });
            }
        }



        // Runs after every branch, including those that just called finish(), so the drawer is
        // closed before the activity goes away.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the clicked item as the selected one in the drawer.
        return true;
    }


    @Override
    public void onBackPressed() {

       // A local DrawerLayout looked up again here; it hides the field of the same name inside
       // this method.
       final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        try {

            // Checks three cases in order: an open drawer is closed first, then any fragment
            // back-stack entry is popped, and only when both are absent is the exit dialog shown.
            if (drawer.isDrawerOpen(GravityCompat.START)) {

                drawer.closeDrawer(GravityCompat.START);

            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // pop the fragment back stack before asking to exit

                getSupportFragmentManager().popBackStack();

            } else {


                // "No" has a null listener, so it only dismisses the dialog; setCancelable(true)
                // also lets the back key dismiss it.
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("Do you want to Exit?")
                        .setCancelable(true)
                        .setNegativeButton("No", null)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts the home screen as a new task, which sends the app to the
                                // background, and then finishes this activity.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            NavigationActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(NavigationActivity.this.getApplicationContext(), e.toString(),"NavigationActivity, onBackPressed method").sendData();
                }
            });
        }
    }
}
