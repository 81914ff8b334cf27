/*
 * Lists cities in a RecyclerView and reports the tapped city to a listener. Each row shows the
 * city's description. Each holder handles its own clicks and looks up the city by its current
 * adapter position in the shared list.
 */
package cherish.android.autogreen.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ConfigCityEntity;

import java.util.ArrayList;

public class MainCityChooseAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<ConfigCityEntity> cities  = new ArrayList<>();
    private MainCityChooseListener listener;

    public MainCityChooseAdapter(Context context, ArrayList<ConfigCityEntity> cities, MainCityChooseListener lis){
        this.context = context;
        // The caller's list is kept by reference, replacing the empty list from the field
        // initializer, so changes the caller makes show up on the next bind or item count.
        this.cities =cities;
        listener =lis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without a parent view.
        return new VH(View.inflate(context, R.layout.wrapper_city_choose_adapter,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          ((VH)holder).tvName.setText(cities.get(position).getDescp());
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvName;
        public VH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvName =(TextView) itemView.findViewById(R.id.tv_wrapper_city_choose_name);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (listener != null){
                listener.chooseCity(cities.get(getAdapterPosition()));
            }
        }
    }

    public interface MainCityChooseListener{
        void chooseCity(ConfigCityEntity city);
    }

}
