/*
 * Loads a province, city and district hierarchy from a JSON asset into three static lists kept in
 * parallel, where entry i of each list belongs to province i. getData clears the lists and reads
 * the named asset, readJsAddress joins its lines and parses a JSON array, and getProvince, getCity
 * and getDistrict then walk the provinces, each cityList and each city's areaList of names. Read
 * and parse errors are printed and leave the lists partly or wholly empty.
 */
package com.lanreno.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.lanreno.common.bean.cityaddress.CityEntity;
import com.lanreno.common.bean.cityaddress.DistrictEntity;
import com.lanreno.common.bean.cityaddress.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressUtils {
    public static List<ProvinceEntity> provinceEntityList = new ArrayList<>();
    public static List<List<CityEntity>> cityEntityList = new ArrayList<>();
    public static List<List<List<DistrictEntity>>> districtEntityList = new ArrayList<>();

    /**
     * This is the default asset name; getData reads whatever path it is given.
     */
    public static String CANTONURL = "jsAddress.json";

    /**
     * 方法描述：读取 assets 下的地址 json 并解析省、市、区数据
     */
    public static void getData(Context context, String district_url) {
        // Clearing first keeps a repeated load from appending a second copy of the data.
        provinceEntityList.clear();
        cityEntityList.clear();
        districtEntityList.clear();
        readJsAddress(district_url, context.getAssets());
    }

    /**
     * 方法描述：得到 json 串
     */
    private static void readJsAddress(String city, AssetManager assetManager) {
        try (// 获取到 assets 文件夹下的 json
             InputStream is = assetManager.open(city);
             // 将 json 作为输入流
             BufferedReader bufReader = new BufferedReader(new InputStreamReader(is))) {
            StringBuffer buffer = new StringBuffer();
            String str = "";
            // 将数据加载到缓存中
            while ((str = bufReader.readLine()) != null) {
                buffer.append(str);
            }
            // 将 jsAddress 作为 jsonArray 数据返回
            try {
                JSONArray jsonArray = new JSONArray(buffer.toString());
                // 调用获取 “省数据” 方法
                getProvince(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    private static void getProvince(JSONArray arr) {
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            // Each element is expected to be an object holding a name and a cityList array.
            JSONObject provinceObj = arr.optJSONObject(i);
            String provinceName = provinceObj.optString("name");

            provinceEntityList.add(new ProvinceEntity(provinceName));

            List<List<DistrictEntity>> quList = new ArrayList<>();      // 存放 “区” 嵌套数组
            List<CityEntity> cityEntities = new ArrayList<>();          // 存放 “市” 嵌套数组

            // 获取当前省份下的所有市
            JSONArray cityJson = provinceObj.optJSONArray("cityList");
            getCity(quList, cityEntities, cityJson);


            // Added after getCity has filled cityEntities, which keeps city list i aligned with
            // province i.
            cityEntityList.add(cityEntities);
        }
    }

    private static void getCity(List<List<DistrictEntity>> quList, List<CityEntity> cityEntities, JSONArray cityJson) {
        int len = cityJson.length();
        for (int i = 0; i < len; i++) {
            JSONObject cityObj = cityJson.optJSONObject(i);
            String cityName = cityObj.optString("name");

            cityEntities.add(new CityEntity(cityName));

            List<DistrictEntity> districtEntities = new ArrayList<>();
            JSONArray archiveJson = cityObj.optJSONArray("areaList");
            // A city without an areaList shows a toast and adds no district list, so district
            // lists match cities by index only when every city has one.
            if (archiveJson != null) {
                getDistrict(quList, districtEntities, archiveJson);
            } else {
                ToastUtils.INSTANCE.show("区县信息获取失败");
            }
        }

        // One quList is added per province, once all of its cities are read.
        districtEntityList.add(quList);
    }

    // 获取某个市下面的所有区
    private static void getDistrict(List<List<DistrictEntity>> quList, List<DistrictEntity> districtEntities, JSONArray archiveJson) {
        int len = archiveJson.length();
        for (int i = 0; i < len; i++) {
            // areaList holds plain name strings, not objects.
            String name = archiveJson.optString(i);

            districtEntities.add(new DistrictEntity(name));
        }
        quList.add(districtEntities);
    }

}
