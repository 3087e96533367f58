package com.fendalor.testahel.child.data.model;

/**
 * The points of one behavior category in the classification chart, with its name and colour. A
 * null category id stands for "others".
 */
public class CategoryPointsEntity {

    private Integer categoryId;
    private int points;
    private String name;
    private int color;

    public CategoryPointsEntity() {
    }

    public CategoryPointsEntity(Integer categoryId, int points, String name, int color) {
        this.categoryId = categoryId;
        this.points = points;
        this.name = name;
        this.color = color;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
