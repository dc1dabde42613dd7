/*
 * Plain holder for one feedback submission. Each field starts null and has a getter and setter
 * that store or return the value unchanged, with no trimming, validation or derived state, so an
 * empty or a null string passes through as given.
 */
package com.jalrodex.about.feedback.user;

/**
 * One feedback submission: the user's text and type, and the device and product details sent
 * with it.
 */
public class UserInfo {
    /**
     * All thirteen fields are Strings, numbers included, so a version code is held as text, e.g.
     * "42".
     */
    private String uid;
    private String feedback_type;
    private String content;
    private String email;
    private String phone_model;
    private String android_version;
    private String country;
    private String operator;
    private String image;
    private String image_name;
    /**
     * These three names match the extras AboutClient.startFeedBack puts on the feedback intent,
     * where the version code is likewise sent as a String.
     */
    private String product_name;
    private String product_version;
    private String product_version_code;

    /**
     * A submission built without setUid keeps uid null; nothing here fills it in.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFeedback_type() {
        return feedback_type;
    }

    /**
     * feedback_type is free text; the bean does not limit it to any set of values.
     */
    public void setFeedback_type(String feedback_type) {
        this.feedback_type = feedback_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_version() {
        return product_version;
    }

    public void setProduct_version(String product_version) {
        this.product_version = product_version;
    }

    public String getProduct_version_code() {
        return product_version_code;
    }

    public void setProduct_version_code(String product_version_code) {
        this.product_version_code = product_version_code;
    }
}
