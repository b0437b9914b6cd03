/*
 * Mutable entry for one filter. It holds the thumbnail path shown in the strip, the asset path
 * handed to the renderer, a label, a colour, a selected flag and the public visible flag that
 * picks the adapter's selected-state overlay. After construction only imagePath, selected and
 * visible change.
 */
package unnamed;

public class FilterItem  {
    private boolean locked = false;
    private boolean selected = false;
    private int color = 4095;
    private String imagePath = "";
    private String label = "";

    private AdjustType lookupType = AdjustType.NONE;

    public boolean visible = true;
    private String bitmapPath="";
    private int filterId=0;



    /**
     * path becomes imagePath, the thumbnail shown in the strip; bitmapPath is the asset passed on
     * for rendering.
     */
    public FilterItem(int filterId, boolean selected, AdjustType lookupType, boolean locked, int color, String path, String label, String bitmapPath) {
        this.filterId = filterId;
        this.bitmapPath = bitmapPath;
        this.selected = selected;
        this.lookupType = lookupType;
        this.locked = locked;
        this.color = color;
        this.imagePath = path;
        this.label = label;
    }

    public int getColor() {
        return color;
    }
    /**
     * visible is not passed to the constructor, so a copy always starts with visible true whatever
     * the source had.
     */
    public FilterItem copy() {
        return new FilterItem(filterId, selected, lookupType, locked, color, imagePath, label,bitmapPath);
    }

    public AdjustType getLookupType() {
        return lookupType;
    }
    public String getImagePath(){
        return imagePath;
    }
    public void setImagePath(String path){
        imagePath = path;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
    public boolean isSelected() {
        return selected;
    }
    public String getLabel() {
        return label;
    }
    public String getBitmapPath() {
        return bitmapPath;
    }
    /**
     * Public override that returns copy() directly, so no CloneNotSupportedException can arise.
     */
    @Override
    public Object clone() {
        return copy();
    }
}
