/*
 * Works as the dashboard menu. It inflates the dashboard layout and wires seven tappable rows,
 * each of which opens a different asset or approval screen and then finishes the host activity.
 * All row lookups and listener setup happen in onViewCreated, and the rows are found through the
 * host activity rather than through the view passed in. Every click handler, and the setup block
 * as a whole, catches any exception, prints it and hands its text with a location label to
 * DeviceInfo.sendData().
 */
package com.lordatro.assetmanagement.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lordatro.assetmanagement.CONSTATNT.DeviceInfo;
import com.lordatro.assetmanagement.R;

public class DashboardFragment extends Fragment {
    public static final String TAG = "DasgboarFragment";
    /**
     * Menu rows, filled in onViewCreated. Each gets exactly one click listener that launches one
     * screen.
     */
    RelativeLayout rl_assetunderme,re_searchasset,rl_tranfassettoemp,rl_trafassetstothirdparty,rl_approvalforme,rl_approvalforthirdparty,rl_approvalbyhod;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and attaching it here as well would give the view two parents.
        View rootview = inflater.inflate(R.layout.activity_dashboard, container, false);
        return rootview;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One try wraps every lookup and listener assignment. If a lookup returns null, setting a
        // listener on it throws, the rows after that point get no listener, and the outer catch
        // reports the error.
        try {
            // The lookups go through getActivity() instead of the view argument, so each id must
            // be reachable from the host activity's view hierarchy.
            rl_assetunderme=getActivity().findViewById(R.id.rl_assetunderme);
            re_searchasset=getActivity().findViewById(R.id.re_searchasset);
            rl_tranfassettoemp=getActivity().findViewById(R.id.rl_tranfassettoemp);
            rl_trafassetstothirdparty=getActivity().findViewById(R.id.rl_trafassetstothirdparty);
            rl_approvalforme=getActivity().findViewById(R.id.rl_approvalforme);
            rl_approvalforthirdparty=getActivity().findViewById(R.id.rl_approvalforthirdparty);
            // The field for the HOD approval row is bound to the id re_approvalbyhod, not
            // rl_approvalbyhod.
            rl_approvalbyhod=getActivity().findViewById(R.id.re_approvalbyhod);

            rl_assetunderme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent=new Intent(getActivity(),AssetUnderMeActivity.class);
                        startActivity(intent);
                        // Finishing the host activity after starting the target removes it from
                        // the back stack, so Back from the opened screen does not return to this
                        // dashboard.
                        getActivity().finish();
                    }catch (final Exception e){
                        e.printStackTrace();
                        // Click callbacks already run on the UI thread, so runOnUiThread executes
                        // the report at once instead of queueing it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });
            // Same launch-then-finish pattern as the row above, here opening the asset search
            // screen.
            re_searchasset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),SearchAssetsActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });

            // Opens the screen for transferring assets to an employee and closes the host
            // activity.
            rl_tranfassettoemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),TransferAssetsToEmpActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });

            // Opens the screen for transferring assets to a third party and closes the host
            // activity.
            rl_trafassetstothirdparty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),TransferAssetsToThirdPartyActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, oncreate Method").sendData();
                            }
                        });
                    }
                }
            });

            // Opens the approvals-for-me screen and closes the host activity.
            rl_approvalforme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),ApprovalForMeActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The three approval rows pass nearly identical labels, so the
                                // exception text is what separates their reports.
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, cardview_5 click listener" ).sendData();
                            }
                        });
                    }
                }
            });

            // Opens the third-party approval screen and closes the host activity.
            rl_approvalforthirdparty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),ApprovalForThirdPartyActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, cardview_5 click listener ").sendData();
                            }
                        });
                    }
                }
            });

            // Opens the HOD approval screen and closes the host activity.
            rl_approvalbyhod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(getActivity(),ApprovalByHodFromSupplierActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    catch (final Exception e){
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment, cardview_5 click listener" ).sendData();
                            }
                        });
                    }
                }
            });

        }
        catch (final Exception e){
            e.printStackTrace();
            // Reached when any lookup or listener assignment throws. Rows wired before the failing
            // line keep their listeners.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getActivity(), e.toString(), "DasgboarFragment,cardview_5 click listener").sendData();
                }
            });
        }
    }


}
