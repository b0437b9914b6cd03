package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorlevik.analog.film.filtereffect.R;

import java.util.ArrayList;

/**
 * Second home page: the recommended-apps list alone, in the same rows as the first page.
 */
public class SecondTabFragment extends Fragment {

    /**
     * Static so Start can give it a new adapter when the server list arrives; set in onCreateView.
     */
    public static RecyclerView appList;

    public SecondTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_list, container, false);
        appList = FirstTabFragment.showApps(view, getActivity());
        return view;
    }

    /**
     * The first page's adapter under the name Start uses for this page.
     */
    public static class AppAdapter extends FirstTabFragment.AppAdapter {
        public AppAdapter(ArrayList<AppItem> items, Context context) {
            super(items, context);
        }
    }
}
