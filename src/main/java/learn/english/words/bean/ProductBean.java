package learn.english.words.bean;

/**
 * A store item: a schoolmate (partner) or a speech-bubble style. img, bubble and sharpAngle are
 * drawable resource ids; price is in gold.
 */
public class ProductBean {
    private String name;
    private int price;
    private int img;
    private String introduce;
    private int bubble;
    private int sharpAngle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /** The bubble background drawable of a bubble style. */
    public int getBubble() {
        return bubble;
    }

    /** The pointer ("sharp angle") drawable of a bubble style. */
    public int getSharpAngle() {
        return sharpAngle;
    }
}
