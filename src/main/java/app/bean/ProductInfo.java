/*
 * Plain holder of a product's id, name, type, model, brand, price, image, description, category
 * and link.
 */
package app.bean;

public class ProductInfo {

    public int id;
    public String name;
    public int type;
    public String model;
    public String brand;
    public float price;
    public String imageUrl;
    public String description;
    public String category;
    public String link;
}
