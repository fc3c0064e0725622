/*
 * Loads the country list for LoginCountryActivity from the bundled country.json asset. onCreate
 * signals loading, reads the asset synchronously on the calling thread, parses it with Gson into
 * CountryDisplayBean objects and passes the list to updateCountries.
 */
package com.melsarix.passport.ui.country;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsarix.passport.ui.bean.CountryDisplayBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginCountryPresenter {

    LoginCountryActivity activity;

    public LoginCountryPresenter(LoginCountryActivity activity) {
        this.activity = activity;
    }

    private String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = activity.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("country.json")))) {

            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without newline separators.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the error is only printed, and whatever text was read before it is
            // still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void loadCountriesFromJson() {
        Gson gs = new Gson();
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CountryDisplayBean items rather than maps.
        Type type = new TypeToken<ArrayList<CountryDisplayBean>>() {
        }.getType();
        List<CountryDisplayBean> li = gs.fromJson(getJson(), type);
        activity.updateCountries(li);
    }

    public void onCreate() {
        activity.showLoading();
        loadCountriesFromJson();
    }
}
