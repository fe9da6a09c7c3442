/*
 * Keeps the countdown history, saves it as JSON under one preference key, and builds the MQTT
 * countdown beans that the set fragment sends. init loads the stored list and publishes it.
 * saveHistory puts a new entry first, limits the list to 10, then saves and publishes it again.
 * The same list object is posted each time, so observers holding it see changes made in place, and
 * upDataHistoryList writes whatever the list holds at that moment.
 */
package com.renbezo.customize.easysmartscreen.activity.countdown;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renbezo.customize.easysmartscreen.mqtt.mqttBean.MqttCountDownBean;
import com.renbezo.customize.easysmartscreen.utils.SP;
import com.renbezo.customize.easysmartscreen.utils.TimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CountDownViewModel extends ViewModel {
    //倒计时历史记录
    private List<CountHistoryBean> countHistoryBeanList;
    public MutableLiveData<List<CountHistoryBean>> mutableLiveDataHistory=new MutableLiveData<>();

    public void init(){
        String historyJson=(String)SP.getInstance().get("countdownHistory","");
        // An empty string means nothing has been saved; the list then stays null and nothing is
        // posted.
        if (!historyJson.isEmpty()){
            countHistoryBeanList=jsonToArrayList(historyJson,CountHistoryBean.class);
            mutableLiveDataHistory.postValue(countHistoryBeanList);
        }
    }

    public MutableLiveData<List<CountHistoryBean>> getMutableLiveDataHistory() {
        return mutableLiveDataHistory;
    }

    /**
     * 保存历史记录到本地
     * */
    public void upDataHistoryList(){
        SP.getInstance().set("countdownHistory", new Gson().toJson(countHistoryBeanList));
    }

    /**
     * json转集合
     * */
    public static <T> ArrayList<T> jsonToArrayList(String json,Class<T> clx) {
        // Type erasure stops a TypeToken from capturing T, so the JSON is first read as generic
        // objects and each one is then converted to clx.
        Type type = new TypeToken<ArrayList<JsonObject>>(){}.getType();
        ArrayList<JsonObject> jsonObjects;
        try {
            jsonObjects = new Gson().fromJson(json, type);
        }catch (Exception e){
            // Malformed JSON yields an empty list instead of an exception.
            jsonObjects=new ArrayList<>();
        }
        ArrayList<T> arrayList=new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clx));
        }
        return arrayList;
    }

    /**
     * 跨年
     * */
    public MqttCountDownBean getNearYear(){
        MqttCountDownBean countDownBean=new MqttCountDownBean();
        countDownBean.setContent("");
        countDownBean.setShowVideo("true");
        countDownBean.setTitle("跨年倒计时");
        countDownBean.setType("newYear");
        countDownBean.setState(1);
        countDownBean.setEndTime(TimeUtil.getNextYearFirstDay());
        return countDownBean;
    }

    /**
     * 其他倒计时
     * */
    public MqttCountDownBean getOtherCountTime(String name,boolean isShowVideo,String endTime){
        MqttCountDownBean countDownBean=new MqttCountDownBean();
        countDownBean.setContent("");
        // Stored as the string "true" or "false", which the show fragment compares ignoring case.
        countDownBean.setShowVideo(isShowVideo?Boolean.toString(true):Boolean.toString(false));
        countDownBean.setTitle(name);
        countDownBean.setType("normal");
        countDownBean.setState(1);
        countDownBean.setEndTime(endTime);
        return countDownBean;
    }

    /**
     * 保存历史记录
     * */
    public void saveHistory(MqttCountDownBean mqttCountDownBean){
        CountHistoryBean historyBean=new CountHistoryBean();
        historyBean.setName(mqttCountDownBean.getTitle());
        String strTime=mqttCountDownBean.getEndTime();
        // Keeps the last five characters, for example "... 21:00" becomes "21:00". Math.max keeps
        // strings shorter than five characters whole.
        historyBean.setTime(strTime.substring(Math.max(0, strTime.length() - 5)));
        boolean alreadySaved=false;
        if (countHistoryBeanList==null){
            countHistoryBeanList=new ArrayList<>();
        }else {
            // Duplicate detection depends on CountHistoryBean's equals.
            if (countHistoryBeanList.contains(historyBean)){
                alreadySaved=true;
            }
        }
        if (!alreadySaved){
            countHistoryBeanList.add(0,historyBean);
            // One entry is added per call, so a full list of 10 becomes 11 here, and index 10, the
            // oldest entry, is dropped.
            if (countHistoryBeanList.size()==10+1){
                countHistoryBeanList.remove(10);
            }
            upDataHistoryList();
            // Posts the same list object, so the adapter, which already holds it, redraws through
            // notifyAll.
            mutableLiveDataHistory.postValue(countHistoryBeanList);
        }
    }

    /**
     * 刷新界面
     * */
    public void refreshUi(MqttCountDownBean mqttCountDownBean){
    }
}
