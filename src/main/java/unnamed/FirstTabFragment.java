package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorlevik.analog.film.filtereffect.MyCreationActivity;
import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.activity.ImageActivity;
import lorlevik.analog.film.filtereffect.ads.Start;

import java.util.ArrayList;

/**
 * First home page: the camera, editor and my-creations buttons above the recommended-apps list.
 */
public class FirstTabFragment extends Fragment {

    /**
     * Static so Start can give it a new adapter when the server list arrives; set in onCreateView.
     */
    public static RecyclerView appList;

    public FirstTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_tab, container, false);

        // Flag 1 makes ImageActivity open the camera at once.
        view.findViewById(R.id.home_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        // Without the flag ImageActivity opens a sample photo in the editor.
        view.findViewById(R.id.home_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ImageActivity.class));
            }
        });
        view.findViewById(R.id.home_my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyCreationActivity.class));
            }
        });

        appList = showApps(view, getActivity());
        return view;
    }

    /**
     * Finds the app_list RecyclerView in a page and shows Start.items in it. Both pages use it.
     */
    static RecyclerView showApps(View page, Context context) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.app_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new AppAdapter(Start.items, context));
        return list;
    }

    /**
     * Rows of name and logo; a tap opens the app's store page.
     */
    public static class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {

        private final ArrayList<AppItem> items;
        private final Context context;

        public AppAdapter(ArrayList<AppItem> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(context).inflate(R.layout.app_item_row, parent, false);
            return new AppHolder(row);
        }

        @Override
        public void onBindViewHolder(AppHolder holder, int position) {
            final AppItem item = items.get(position);
            holder.name.setText(item.getAppName());
            // Only local logos are shown; a remote one leaves the placeholder background.
            String logo = item.getAppLogo();
            if (logo != null && !logo.startsWith("http://") && !logo.startsWith("https://")) {
                holder.logo.setImageURI(Uri.parse(logo));
            } else {
                holder.logo.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + item.getAppLink())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class AppHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView logo;

            AppHolder(View row) {
                super(row);
                name = (TextView) row.findViewById(R.id.app_name_text);
                logo = (ImageView) row.findViewById(R.id.app_logo);
            }
        }
    }
}
