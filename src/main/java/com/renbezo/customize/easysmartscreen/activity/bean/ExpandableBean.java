/*
 * Models one row of an expandable quick-settings list: titles on the left and right, an optional
 * right subtitle, left and right icon resources, a subtitle, a clickable flag and a list of child
 * rows of the same type. The child rows make the entries a tree. All values except the children
 * and the right subtitle come through the constructor, which leaves those two null and the
 * subtitle display flag false.
 */
package com.renbezo.customize.easysmartscreen.activity.bean;

import java.util.List;

/**
 * 快捷设置实体
 */
public class ExpandableBean {
    // 一级节点的Title
    private String title;

    // 右侧Title
    private String rightTitle = "";

    // 是否展示右侧小标题
    private boolean isSHowRightSub = false;

    // 右侧小标题获取
    private String rightSubTitle;

    // 左侧icon
    private int leftIconId;

    // 右侧icon
    private int rightIconId;

    // 子标题
    private String subTitle;

    // 是否可点击
    private boolean isClick;

    /**
     * Child rows under this one; null until setChilderList is called, so callers must check for
     * null before iterating.
     */
    private List<ExpandableBean> childerList;

    /**
     * In the argument order, subTitle comes third, before the two icon ids. The field default ""
     * for rightTitle is replaced by whatever is passed, null included.
     */
    public ExpandableBean(String title, String rightTitle, String subTitle, int leftIconId, int rightIconId, boolean isClick) {
        this.title = title;
        this.rightTitle = rightTitle;
        this.leftIconId = leftIconId;
        this.rightIconId = rightIconId;
        this.subTitle = subTitle;
        this.isClick = isClick;
    }

    public String getRightSubTitle() {
        return rightSubTitle;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isSHowRightSub() {
        return isSHowRightSub;
    }

    public void setSHowRightSub(boolean SHowRightSub) {
        isSHowRightSub = SHowRightSub;
    }

    public void setRightSubTitle(String rightSubTitle) {
        this.rightSubTitle = rightSubTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftIconId() {
        return leftIconId;
    }

    public void setLeftIconId(int leftIconId) {
        this.leftIconId = leftIconId;
    }

    public int getRightIconId() {
        return rightIconId;
    }

    public void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public List<ExpandableBean> getChilderList() {
        return childerList;
    }

    public void setChilderList(List<ExpandableBean> childerList) {
        this.childerList = childerList;
    }
}
