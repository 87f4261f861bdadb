package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Replacement for the smarttop address picker's BottomDialog (the library is not served): a dialog at
 * the bottom of the screen that walks province -> city -> county -> street through the small data file
 * res/raw/smarttop_address.json and reports the picked four to the listener. A level without children
 * ends the walk with the rest null.
 */
public class BottomDialog extends Dialog {
    private final TextView path;
    private final ListView list;
    private OnAddressSelectedListener listener;
    private JSONArray level;
    private Province province;
    private City city;
    private County county;

    public BottomDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        path = new TextView(context);
        path.setPadding(32, 24, 32, 24);
        list = new ListView(context);
        root.addView(path);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap here only goes forward one level; the library's dialog shows a tab for each chosen
        // level, and tapping a tab picks that level again.
        list.setOnItemClickListener((parent, view, position, id) -> pick(level.optJSONObject(position)));
        show(load(context));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private static JSONArray load(Context context) {
        try (InputStream in = context.getResources().openRawResource(hik.fp.cloud.baseline.R.raw.smarttop_address);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONArray(scanner.next());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(JSONArray items) {
        level = items;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            names.add(items.optJSONObject(i).optString("name"));
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        StringBuilder chosen = new StringBuilder();
        for (String part : new String[]{province == null ? null : province.name, city == null ? null : city.name,
                county == null ? null : county.name}) {
            if (part != null) {
                chosen.append(part).append(" / ");
            }
        }
        path.setText(chosen.append("请选择").toString());
    }

    private void pick(JSONObject item) {
        String name = item.optString("name");
        JSONArray children = item.optJSONArray("children");
        Street street = null;
        if (province == null) {
            province = new Province(name);
        } else if (city == null) {
            city = new City(name);
        } else if (county == null) {
            county = new County(name);
        } else {
            street = new Street(name);
        }
        if (street == null && children != null && children.length() > 0) {
            show(children);
            return;
        }
        Province p = province;
        City c = city;
        County k = county;
        province = null;
        city = null;
        county = null;
        show(load(getContext()));
        if (listener != null) {
            listener.onAddressSelected(p, c, k, street);
        }
    }
}
