// Stand-in for the ads SDK's configuration.
package u4;

public interface rg1 {
}
