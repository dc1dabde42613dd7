/*
 * Marker interface that extends BaseApi and adds no members of its own.
 */
package unnamed;

public interface BaseRequestApi extends BaseApi {
}
