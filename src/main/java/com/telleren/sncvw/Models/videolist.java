/*
 * Data holder for one video entry. videoHelper receives a list of these as the body of its
 * Retrofit call and passes them to videoListAdapter. Unset fields read as null, or 0 for id.
 */
package com.telleren.sncvw.Models;

public class videolist{

    private String resimadi;
    private String aciklama;
    private int id;
    private String video;
    private String aciklamaen;

    public String getAciklamaen() {
        return aciklamaen;
    }

    public void setAciklamaen(String aciklamaen) {
        this.aciklamaen = aciklamaen;
    }

    public void setResimadi(String resimadi){
        this.resimadi = resimadi;
    }

    public String getResimadi(){
        return resimadi;
    }

    public void setAciklama(String aciklama){
        this.aciklama = aciklama;
    }

    public String getAciklama(){
        return aciklama;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setVideo(String video){
        this.video = video;
    }

    public String getVideo(){
        return video;
    }

    @Override
    public String toString(){
        return
                "Videolist{" +
                        "resimadi = '" + resimadi + '\'' +
                        ",aciklama = '" + aciklama + '\'' +
                        ",id = '" + id + '\'' +
                        ",video = '" + video + '\'' +
                        "}";
    }
}
