/*
 * Plain holder of a user's uid, name, email and role, extended by TeacherModel and DirectorModel.
 */
package com.valrolix.alephchamp.model;

/**
 * The signed-in user of users/{uid}: a teacher or a director.
 */
public class UserModel {

    private String uid, name, email, role;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Role has no setter here; callers compare it with "director" to choose whose students to act
     * on.
     */
    public String getRole() {
        return role;
    }
}
