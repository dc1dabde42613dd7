/*
 * Mutable builder for a ShapeAppearanceModel that holds four corner treatments, four corner sizes
 * and four edge treatments, and build copies all twelve into a new model. The no-argument
 * constructor fills every slot with a RoundedCornerTreatment, a zero AbsoluteCornerSize or a
 * CornerTreatmentBase(0), and setAllCornerSizes then overwrites the four sizes together.
 */
package unnamed;

public final class ShapeAppearanceModelBuilder {
    public CornerTreatmentBase bottomEdgeTreatment;
    public CornerTreatmentBase leftEdgeTreatment;

    public Preferences bottomLeftCornerTreatment;

    public CornerSize bottomLeftCornerSize;

    public Preferences bottomRightCornerTreatment;

    public CornerSize bottomRightCornerSize;

    public CornerTreatmentBase rightEdgeTreatment;

    public Preferences topLeftCornerTreatment;

    public CornerSize topLeftCornerSize;

    public Preferences topRightCornerTreatment;

    public CornerSize topRightCornerSize;

    public CornerTreatmentBase topEdgeTreatment;

    /**
     * Each slot gets its own new object, so no two fields start out sharing one.
     */
    public ShapeAppearanceModelBuilder() {
        this.topLeftCornerTreatment = new RoundedCornerTreatment();
        this.topRightCornerTreatment = new RoundedCornerTreatment();
        this.bottomRightCornerTreatment = new RoundedCornerTreatment();
        this.bottomLeftCornerTreatment = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topEdgeTreatment = new CornerTreatmentBase(0);
        this.rightEdgeTreatment = new CornerTreatmentBase(0);
        this.bottomEdgeTreatment = new CornerTreatmentBase(0);
        this.leftEdgeTreatment = new CornerTreatmentBase(0);
    }

    /**
     * Fields are assigned by reference, so the model and this builder hold the same treatment and
     * size objects; replacing a builder field later does not change an already built model.
     */
    public final ShapeAppearanceModel build() {
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
        shapeAppearanceModel.topLeftCornerTreatment = this.topLeftCornerTreatment;
        shapeAppearanceModel.topRightCornerTreatment = this.topRightCornerTreatment;
        shapeAppearanceModel.bottomRightCornerTreatment = this.bottomRightCornerTreatment;
        shapeAppearanceModel.bottomLeftCornerTreatment = this.bottomLeftCornerTreatment;
        shapeAppearanceModel.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceModel.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceModel.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceModel.topEdgeTreatment = this.topEdgeTreatment;
        shapeAppearanceModel.rightEdgeTreatment = this.rightEdgeTreatment;
        shapeAppearanceModel.bottomEdgeTreatment = this.bottomEdgeTreatment;
        shapeAppearanceModel.leftEdgeTreatment = this.leftEdgeTreatment;
        return shapeAppearanceModel;
    }

    /**
     * Replaces all four corner sizes with new AbsoluteCornerSize objects of one value, so 8.0F
     * sets every corner to 8.0F; corner and edge treatments are left as they are.
     */
    public final void setAllCornerSizes(float size) {
        this.topLeftCornerSize = new AbsoluteCornerSize(size);
        this.topRightCornerSize = new AbsoluteCornerSize(size);
        this.bottomRightCornerSize = new AbsoluteCornerSize(size);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(size);
    }

    // Leaves every field unset
    public ShapeAppearanceModelBuilder(int ignored) {
    }
}
