package com.jalnotro.zundai.other.AreaChoose;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfo;

import java.util.ArrayList;

public class AreaChooseFragment extends ListFragment {
    private ArrayList<AreaInfo> areas;
    private int step;

    private OnAreaSelectedListener listener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param areas AreaInfo集合
     * @return A new instance of fragment AreaChooseFragment.
     */
    public static AreaChooseFragment newInstance(ArrayList<AreaInfo> areas, int step) {
        AreaChooseFragment fragment = new AreaChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", areas);
        args.putInt("step", step);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AreaChooseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (listener != null) {
            listener.onAreaSelected(areas.get(position), step);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnAreaSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areas = (ArrayList<AreaInfo>) getArguments().getSerializable("list");
            step = getArguments().getInt("step");
        }
        setListAdapter(new ArrayAdapter<AreaInfo>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, areas));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


}
