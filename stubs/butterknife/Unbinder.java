// Stand-in for ButterKnife's Unbinder (8.x API), returned by the stand-in ButterKnife.bind for both binder generations.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
