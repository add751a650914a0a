package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TaskOption {
    @Id(autoincrement = true)
    private Long id;

    private Long taskId;
    private Integer status;
    private String option;
    private String text;

    @Generated(hash = -99330783)
    public TaskOption(Long id, Long taskId, Integer status, String option, String text) {
        this.id = id;
        this.taskId = taskId;
        this.status = status;
        this.option = option;
        this.text = text;
    }

    @Generated(hash = 955273802)
    public TaskOption() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
