/*
 * Mutable holder of seven adjust values, each a plain float with a getter and a setter; nothing
 * checks or clamps ranges, so every value is stored exactly as given.
 */
package unnamed;

/**
 * The seven values of the adjust screen. Brightness, contrast and saturation hold progress / 100,
 * the others the raw progress.
 */
public class AdjustParams {
    public float brightness;
    public float contrast;
    public float hue;
    public float saturation;
    public float sharpen;
    public float temperature;
    public float vignette;

    /**
     * Hue, sharpen and temperature arrive as ints and are widened, so hue 45 is stored as 45.0f;
     * brightness, contrast, saturation and vignette come in as floats and are kept as they are.
     */
    public AdjustParams(float brightness, float contrast, int hue, float saturation, int sharpen, int temperature, float vignette) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.hue = hue;
        this.saturation = saturation;
        this.sharpen = sharpen;
        this.temperature = temperature;
        this.vignette = vignette;
    }

    public float getBrightness() {
        return brightness;
    }

    /**
     * The setters take floats, so later values can be fractional even for the three fields the
     * constructor fills from ints.
     */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getHue() {
        return hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getSharpen() {
        return sharpen;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getVignette() {
        return vignette;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }
}
