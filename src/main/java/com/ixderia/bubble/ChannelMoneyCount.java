package com.ixderia.bubble;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads telephony identifiers and reports a fee event, tagged with the channel names from the
 * manifest meta-data. Every getter returns "" in place of null.
 */
public class ChannelMoneyCount {

    private TelephonyManager telephonyManager;
    private HelloLua context;

    public ChannelMoneyCount(Context context) {
        // The cast requires the passed Context to be a HelloLua. Any other Context throws
        // ClassCastException here.
        this.context = (HelloLua)context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public  String getNetworkOperator(){
        String operator = telephonyManager.getNetworkOperator();
        if(operator == null){
            operator = "";
        }
        return operator;
    }

    public  String getNetworkOperatorName(){
        String operatorName = telephonyManager.getNetworkOperatorName();
        if(operatorName == null){
            operatorName = "";
        }
        return operatorName;
    }

    public  String getNetworkCountry(){
        String networkCountry = telephonyManager.getNetworkCountryIso();
        if(networkCountry == null){
            networkCountry = "";
        }
        return networkCountry;
    }

    public  String getIMSINumber(){
        String imsi = telephonyManager.getSubscriberId();
        if(imsi== null){
            imsi = "";
        }
        return imsi;
    }

    public  String getImei(){
        String imei = telephonyManager.getDeviceId();
        if(imei== null){
            imei = "";
        }
        return imei;
    }

    public  String getPhoneNumber(){
        String phone = telephonyManager.getLine1Number();
        if(phone== null){
            phone = "";
        }
        return phone;
    }

    public  String getSimNumber(){
        String sim = telephonyManager.getSimSerialNumber();
        if(sim== null){
            sim = "";
        }
        return sim;
    }

    public void getmetaData(String flag, String typeSelf, String typeWi, int fee) {
        String channelName=null;
        String channelNameWi=null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data leaves metaData null. The resulting
            // NullPointerException is not caught below; only NameNotFoundException is.
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
            channelNameWi=applicationInfo.metaData.getString("com.wiyun.sdk.channel");
            Log.d("++++++++++++++++UMENG_CHANNEL:"+flag+" :channelName = ", channelName+", "+fee);

            // Values are appended without URL encoding, so none may contain '&' or '='. A missing
            // channel entry is written as the text "null".
            StringBuffer url = new StringBuffer("http://stats.example/bubble_android/EntryAllServlet?");
            url.append("act=androidFee");
            url.append("&ch_name=").append(channelName);
            url.append("&ch_fee=").append(fee);
            url.append("&ch_typeSelf=").append(typeSelf);
            url.append("&ch_typeWi=").append(typeWi);
            url.append("&ch_flag=").append(flag);
            url.append("&ch_ver=").append("4.0");
            url.append("&ch_phone=").append(getPhoneNumber());
            url.append("&ch_imei=").append(getImei());
            url.append("&ch_operator=").append(getNetworkOperator());
            // This is always "China". getNetworkOperatorName() is not used here.
            url.append("&ch_operatorName=").append("China");
            url.append("&ch_country=").append(getNetworkCountry());
            url.append("&ch_sim=").append(getSimNumber());
            url.append("&ch_imsi=").append(getIMSINumber());
            url.append("&ch_nameWi=").append(channelNameWi);

            httpGet(url.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** GETs the URL and returns the response body, or null when the request fails. */
    public static String httpGet(String urlpath) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlpath).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
