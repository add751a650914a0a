package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MissionPeriod {
    @Id
    private Long id;

    private String name;
    private String color;
    private boolean to24h;
    private int order;
    private int status;
    private String self;
    private String comment;

    @Generated(hash = -1293044582)
    public MissionPeriod(Long id, String name, String color, boolean to24h, int order, int status,
            String self, String comment) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.to24h = to24h;
        this.order = order;
        this.status = status;
        this.self = self;
        this.comment = comment;
    }

    @Generated(hash = 200423119)
    public MissionPeriod() {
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

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getTo24h() {
        return this.to24h;
    }

    public void setTo24h(boolean to24h) {
        this.to24h = to24h;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSelf() {
        return this.self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
