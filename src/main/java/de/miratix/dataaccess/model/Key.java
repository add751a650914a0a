package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Key {
    @Id(autoincrement = true)
    private Long id;

    private String name;
    private boolean isChecked;
    private Long tourId;

    @Generated(hash = 1684634836)
    public Key(Long id, String name, boolean isChecked, Long tourId) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.tourId = tourId;
    }

    @Generated(hash = -804529023)
    public Key() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Long getTourId() {
        return this.tourId;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }
}
