package de.miratix.dataaccess.model;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Scheduled {
    @Id(autoincrement = true)
    private Long id;

    private Date begin;
    private Long duration;

    @Generated(hash = 1772418881)
    public Scheduled(Long id, Date begin, Long duration) {
        this.id = id;
        this.begin = begin;
        this.duration = duration;
    }

    @Generated(hash = -1051068017)
    public Scheduled() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getBegin() {
        return this.begin;
    }

    public void setBegin(Date begin) {
        this.begin = begin;
    }

    public Long getDuration() {
        return this.duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
