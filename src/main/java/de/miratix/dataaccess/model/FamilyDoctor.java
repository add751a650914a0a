package de.miratix.dataaccess.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FamilyDoctor {
    @Id
    private Long id;

    private String title;
    private String academicTitle;
    private String firstName;
    private String lastName;
    private String street;
    private String zipCode;
    private String city;
    private String phoneNumber;
    private String institutionSign;
    private String facilityNumber;
    private String comment;

    @Generated(hash = 503468393)
    public FamilyDoctor(Long id, String title, String academicTitle, String firstName,
            String lastName, String street, String zipCode, String city, String phoneNumber,
            String institutionSign, String facilityNumber, String comment) {
        this.id = id;
        this.title = title;
        this.academicTitle = academicTitle;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.zipCode = zipCode;
        this.city = city;
        this.phoneNumber = phoneNumber;
        this.institutionSign = institutionSign;
        this.facilityNumber = facilityNumber;
        this.comment = comment;
    }

    @Generated(hash = -97017581)
    public FamilyDoctor() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAcademicTitle() {
        return this.academicTitle;
    }

    public void setAcademicTitle(String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getInstitutionSign() {
        return this.institutionSign;
    }

    public void setInstitutionSign(String institutionSign) {
        this.institutionSign = institutionSign;
    }

    public String getFacilityNumber() {
        return this.facilityNumber;
    }

    public void setFacilityNumber(String facilityNumber) {
        this.facilityNumber = facilityNumber;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
