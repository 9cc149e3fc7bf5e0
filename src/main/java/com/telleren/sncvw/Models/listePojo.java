/*
 * Plain data holder for one list record, made of six int and eight String fields, each with its
 * own getter and setter and no checks. Unset int fields read as 0 and unset String fields as null.
 * No field depends on another, so the setters can be called in any order.
 */
package com.telleren.sncvw.Models;

public class listePojo {

    /**
     * The fields are private, so other code reaches them only through the accessors below.
     */
    private int ccs;
    private String lin1;
    private int at;
    private String lin2;
    private String parcakodu;
    private int pq46;
    private String variant;
    private int angle;
    private int id;
    private int mfs;
    private String lin3;
    /**
     * lin1en, lin2en and lin3en sit beside lin1 to lin3 and have their own accessors, but toString
     * leaves them out.
     */
    private String lin1en;
    private String lin2en;
    private String lin3en;

    public String getLin1en() {
        return lin1en;
    }

    public void setLin1en(String lin1en) {
        this.lin1en = lin1en;
    }

    public String getLin2en() {
        return lin2en;
    }

    public void setLin2en(String lin2en) {
        this.lin2en = lin2en;
    }

    public String getLin3en() {
        return lin3en;
    }

    public void setLin3en(String lin3en) {
        this.lin3en = lin3en;
    }

    public void setLin3(String lin3){
        this.lin3 = lin3;
    }

    public String getLin3(){
        return lin3;
    }

    public void setCcs(int ccs){
        this.ccs = ccs;
    }

    public int getCcs(){
        return ccs;
    }

    public void setLin1(String lin1){
        this.lin1 = lin1;
    }

    public String getLin1(){
        return lin1;
    }

    public void setAt(int at){
        this.at = at;
    }

    public int getAt(){
        return at;
    }

    public void setLin2(String lin2){
        this.lin2 = lin2;
    }

    public String getLin2(){
        return lin2;
    }

    public void setParcakodu(String parcakodu){
        this.parcakodu = parcakodu;
    }

    public String getParcakodu(){
        return parcakodu;
    }

    public void setPq46(int pq46){
        this.pq46 = pq46;
    }

    public int getPq46(){
        return pq46;
    }

    public void setVariant(String variant){
        this.variant = variant;
    }

    public String getVariant(){
        return variant;
    }

    public void setAngle(int angle){
        this.angle = angle;
    }

    public int getAngle(){
        return angle;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setMfs(int mfs){
        this.mfs = mfs;
    }

    public int getMfs(){
        return mfs;
    }

    @Override
    public String toString(){
        return
                "ListePojo{" +
                        "lin3 = '" + lin3 + '\'' +
                        ",ccs = '" + ccs + '\'' +
                        ",lin1 = '" + lin1 + '\'' +
                        ",at = '" + at + '\'' +
                        ",lin2 = '" + lin2 + '\'' +
                        ",parcakodu = '" + parcakodu + '\'' +
                        ",pq46 = '" + pq46 + '\'' +
                        ",variant = '" + variant + '\'' +
                        ",angle = '" + angle + '\'' +
                        ",id = '" + id + '\'' +
                        ",mfs = '" + mfs + '\'' +
                        "}";
    }
}
