package cn.belvinex.formwork.example;

import cn.belvinex.formwork.hc.StartEvent;

/**
 * A plain stand-in for the phone's store, mail, share and ad hooks, which a desktop does not have:
 * each method only prints its name and its argument.
 */
public class PrintingStartEvent extends StartEvent {

    void print(String call) {
        System.out.println(call);
    }

    public void rateApp() {
        print("rateApp");
    }

    public void mail() {
        print("mail");
    }

    public void link(String url) {
        print("link " + url);
    }

    public void html(String url) {
        print("html " + url);
    }

    public void finishapp() {
        print("finishapp");
    }

    public String getversion() {
        print("getversion");
        return "1.0-SNAPSHOT";
    }

    public void checkAndRequestPermission() {
        print("checkAndRequestPermission");
    }

    public void setADLayoutParamsBottom() {
        print("setADLayoutParamsBottom");
    }

    public void setADLayoutParamsBottomM150() {
        print("setADLayoutParamsBottomM150");
    }

    public void setADLayoutParamsTop() {
        print("setADLayoutParamsTop");
    }

    public void setADLayoutParamsTopM150() {
        print("setADLayoutParamsTopM150");
    }

    public void setADLayoutParamsNo() {
        print("setADLayoutParamsNo");
    }

    public void setChapi() {
        print("setChapi");
    }

    public void share() {
        print("share");
    }
}
