package inf.common.vtk.plot;

import vtk.vtkDataArray;
import vtk.vtkPolyData;

/**
 * Provides methods to plot D -> R maps.
 */
public class Plot3D extends PlotSolid {
    /**
     * Delegates the three count queries to the wrapped map. Subclasses add evaluate and implement
     * GMap1D or GMap2D, whose count methods these inherited ones satisfy.
     */
    private abstract class FixBase {
        /**
         * The decorated map.
         */
        protected GMap3D map3D_;
        
        /**
         * Constructor.
         * 
         * @param map3D    the decorated map.
         */
        public FixBase(GMap3D map3D) {
            map3D_ = map3D;
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getScalarsCount()
         */
        public int getScalarsCount() {
            return map3D_.getScalarsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getTensorsCount()
         */
        public int getTensorsCount() {
            return map3D_.getTensorsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getVectorsCount()
         */
        public int getVectorsCount() {
            return map3D_.getVectorsCount();
        }
    }
    
    /**
     * Side map g(a, b) = f(r, a, b) with r fixed, used by appendPlot for the two constant-r sides.
     */
    private class FixR extends FixBase implements GMap2D {
        /**
         * The fixed parameter.
         */
        private double r_;
        
        /**
         * Construct a map g(s, t) = f(r, s, t) from a map f(r, s, t) and a value for r.
         * 
         * @param map3D    the decorated map.
         * @param r        value for the fixed parameter.
         */
        public FixR(GMap3D map3D, double r) {
            super(map3D);
            r_ = r;
        }
        
        /**
         * This adapter method fixes r to its specified value, s and t to the
         * given values and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap2D#evaluate(double, double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double r, double s, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            // The parameters named r and s are the 2D plot's own coordinates, and they feed the 3D
            // s and t.
            map3D_.evaluate(r_, r, s, point, scalars, vectors, tensors);
        }
    }
    
    /**
     * Auxiliar class used by appendOutline to generate one edge of f(r, s, t).
     * This is an adaprot for GMap3D and calls it keeping two of the parameters
     * r, s or t fixed.
     */
    private class FixRS extends FixBase implements GMap1D {
        /**
         * The fixed parameters.
         */
        private double r_;
        private double s_;
        
        /**
         * Construct a map g(t) = f(r, s, t) from a map f(r, s, t) and values for r and s.
         * 
         * @param r        value for parameter r.
         * @param s        value for parameter s.
         * @param map3D    the decorated map.
         */
        public FixRS(double r, double s, GMap3D map3D) {
            super(map3D);
            r_ = r;
            s_ = s;
        }
        
        /**
         * This adapter method fixes r and s to their specified values, t to the
         * given value and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap1D#evaluate(double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double t, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            map3D_.evaluate(r_, s_, t, point, scalars, vectors, tensors);
        }
    }

    /**
     * Auxiliar class used by appendOutline to generate one edge of f(r, s, t).
     * This is an adaprot for GMap3D and calls it keeping two of the parameters
     * r, s or t fixed.
     */
    private class FixRT extends FixBase implements GMap1D {
        /**
         * The fixed parameters.
         */
        private double r_;
        private double t_;
        
        /**
         * Construct a map g(s) = f(r, s, t) from a map f(r, s, t) and values for r and t.
         * 
         * @param r        value for parameter r.
         * @param t        value for parameter t.
         * @param map3D    the decorated map.
         */
        public FixRT(double r, double t, GMap3D map3D) {
            super(map3D);
            r_ = r;
            t_ = t;
        }
        
        /**
         * This adapter method fixes r and t to their specified values, s to the
         * given value and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap1D#evaluate(double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double t, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            // The parameter named t is the 1D coordinate and feeds the 3D s, while t_ supplies the
            // 3D t.
            map3D_.evaluate(r_, t, t_, point, scalars, vectors, tensors);
        }
    }

    /**
     * Side map g(a, b) = f(a, s, b) with s fixed, used for the two constant-s sides.
     */
    private class FixS extends FixBase implements GMap2D {
        /**
         * The fixed parameter.
         */
        private double s_;
        
        /**
         * Construct a map g(r, t) = f(r, s, t) from a map f(r, s, t) and a value for s.
         * 
         * @param map3D    the decorated map.
         * @param s        value for the fixed parameter.
         */
        public FixS(GMap3D map3D, double s) {
            super(map3D);
            s_ = s;
        }
        
        /**
         * This adapter method fixes s to its specified value, r and t to the
         * given values and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap2D#evaluate(double, double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double r, double s, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            // The 2D parameter named s feeds the 3D t.
            map3D_.evaluate(r, s_, s, point, scalars, vectors, tensors);
        }
    }
    
    /**
     * Edge map g(a) = f(a, s, t) with s and t fixed.
     */
    private class FixST extends FixBase implements GMap1D {
        /**
         * The fixed parameters.
         */
        private double s_;
        private double t_;
        
        /**
         * Construct a map g(r) = f(r, s, t) from a map f(r, s, t) and values for s and t.
         * 
         * @param s        value for parameter s.
         * @param t        value for parameter t.
         * @param map3D    the decorated map.
         */
        public FixST(double s, double t, GMap3D map3D) {
            super(map3D);
            s_ = s;
            t_ = t;
        }
        
        /**
         * This adapter method fixes s and t to their specified values, r to the
         * given value and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap1D#evaluate(double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double t, 
                double[] point, 
                double[] values, 
                double[][] vectors, 
                double[][][] tensors) {
            // The 1D parameter named t feeds the 3D r.
            map3D_.evaluate(t, s_, t_, point, values, vectors, tensors);
        }
    }
    
    /**
     * Auxiliar class used by appendPlot to generate one side of f(r, s, t).
     * This is an adaprot for GMap3D and calls it keeping one of the parameters
     * r, s or t fixed.
     */
    private class FixT extends FixBase implements GMap2D {
        /**
         * The fixed parameter.
         */
        private double t_;
        
        /**
         * Construct a map g(r, s) = f(r, s, t) from a map f(r, s, t) and a value for t.
         * 
         * @param t value for parameter t.
         * @param map3D    the decorated map.
         */
        public FixT(GMap3D map3D, double t) {
            super(map3D);
            t_ = t;
        }
        
        /**
         * This adapter method fixes t to its specified value, r and s to the
         * given values and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap2D#evaluate(double, double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double r, double s, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            map3D_.evaluate(r, s, t_, point, scalars, vectors, tensors);
        }
    }
    
    private class Map3DAdapter implements GMap3D {
        /**
         * The decorated map.
         */
        private Map3D map3D_;
        
        /**
         * Constructor.
         * 
         * @param map3D    the decorated map.
         */
        public Map3DAdapter(Map3D map3D) {
            map3D_ = map3D;
        }
        
        /**
         * @see inf.common.vtk.plot.GMap3D#evaluate(double, double, double, double[], double[], double[][], double[][][])
         */
        public void evaluate(double x, double y, double z, double[] point, 
                double[] scalars, double[][] vectors, double[][][] tensors) {
            // Only the point and scalars are filled; vectors and tensors are left untouched,
            // consistent with the zero counts below.
            map3D_.evaluate(x, y, z, point, scalars);
        }

        /**
         * @see inf.common.vtk.plot.GMap3D#getScalarsCount()
         */
        public int getScalarsCount() {
            return map3D_.getValuesCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap3D#getTensorsCount()
         */
        public int getTensorsCount() {
            return 0;
        }
        
        /**
         * @see inf.common.vtk.plot.GMap3D#getVectorsCount()
         */
        public int getVectorsCount() {
            return 0;
        }
    }
    
    // Plot 1D and 2D are used to generate the outline and sides of the solid.
    private Plot1D plot1D_ = new Plot1D();
    /**
     * Both helpers are reused across calls. Each append overwrites their resolution, domain and,
     * for plot2D_, the generation mode before use, so those settings never carry over from an
     * earlier call.
     */
    private Plot2D plot2D_ = new Plot2D();

    // Domain.
    private double rmax_ = 1;
    /**
     * The default domain is [-1, 1] in r, s and t.
     */
    private double rmin_ = -1;

    private double smax_ = 1;
    private double smin_ = -1;

    private double tmax_ = 1;
    private double tmin_ = -1;

    /**
     * Appends the twelve edges of the plot domain as 1D plots.
     */
    public int appendOutline(
            GMap3D map3D, 
            vtkPolyData polyData, 
            vtkDataArray[] scalarDAs, 
            vtkDataArray[] vectorDAs,
            vtkDataArray[] tensorDAs,
            int nextId) {
        // Edges are sampled with this plot's resolution.
        plot1D_.setResolution(getResolution());
        
        // The four constant-(r, s) edges sweep t. The domain must be set to the swept parameter
        // before each group of four.
        plot1D_.setPlotDomain(tmin_, tmax_);
        nextId = plot1D_.appendPlot(
                new FixRS(rmin_, smin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRS(rmin_, smax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRS(rmax_, smin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRS(rmax_, smax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
                
        // The four constant-(r, t) edges sweep s.
        plot1D_.setPlotDomain(smin_, smax_);
        nextId = plot1D_.appendPlot(
                new FixRT(rmin_, tmin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRT(rmin_, tmax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRT(rmax_, tmin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixRT(rmax_, tmax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        // The four constant-(s, t) edges sweep r.
        plot1D_.setPlotDomain(rmin_, rmax_);
        nextId = plot1D_.appendPlot(
                new FixST(smin_, tmin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixST(smin_, tmax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixST(smax_, tmin_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D_.appendPlot(
                new FixST(smax_, tmax_, map3D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        // The twelve edges occupy consecutive id ranges, each starting where the previous one
        // ended.
        return nextId;
    }
    
    /**
     * @see inf.common.vtk.plot.Plot#appendOutline(inf.common.vtk.plot.Map3D, vtk.vtkPolyData, vtk.vtkDataArray[], int)
     */
    public int appendOutline(
            Map3D map3D, 
            vtkPolyData polyData,
            vtkDataArray[] data,
            int nextId) {
        // data serves as the scalar arrays, and vector and tensor arrays are null.
        return appendOutline(new Map3DAdapter(map3D), polyData, data, null, null, nextId);
    }

    /**
     * Appends the six sides of the plot domain as 2D plots.
     */
    public int appendPlot(
            GMap3D map3D, 
            vtkPolyData polyData,
            vtkDataArray[] scalarDAs,
            vtkDataArray[] vectorDAs,
            vtkDataArray[] tensorDAs,
            int nextId) {
        // Resolution and generation mode follow this plot. The setPlotDomain calls below run
        // Plot2D.update, so the step sizes are recomputed with this resolution before each side.
        plot2D_.setResolution(getResolution());
        plot2D_.setGenerate(getGenerate());
        
        // Each side gets the domain of its own two free parameters, in the order its adapter
        // passes them on.
        plot2D_.setPlotDomain(smin_, smax_, tmin_, tmax_);
        nextId = plot2D_.appendPlot(
                new FixR(map3D, rmin_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        // Opposite sides use their first bounds swapped. The grid of one therefore runs in
        // reverse, and its cells wind the other way from those of its partner; the same holds for
        // the s and t pairs below.
        plot2D_.setPlotDomain(smax_, smin_, tmin_, tmax_);
        nextId = plot2D_.appendPlot(
                new FixR(map3D, rmax_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        plot2D_.setPlotDomain(rmax_, rmin_, tmin_, tmax_);
        nextId = plot2D_.appendPlot(
                new FixS(map3D, smin_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        plot2D_.setPlotDomain(rmin_, rmax_, tmin_, tmax_);
        nextId = plot2D_.appendPlot(
                new FixS(map3D, smax_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        plot2D_.setPlotDomain(rmin_, rmax_, smin_, smax_);
        nextId = plot2D_.appendPlot(
                new FixT(map3D, tmin_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        plot2D_.setPlotDomain(rmax_, rmin_, smin_, smax_);
        nextId = plot2D_.appendPlot(
                new FixT(map3D, tmax_), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);

        // Each side takes (resolution + 1)^2 ids of its own, so points on shared edges are
        // duplicated; resolution 4 uses 6 * 25 = 150 ids.
        return nextId;
    }

    /**
     * @see inf.common.vtk.plot.Plot#appendPlot(inf.common.vtk.plot.Map3D, vtk.vtkPolyData, vtk.vtkDataArray[], int)
     */
    public int appendPlot(
            Map3D map, 
            vtkPolyData polyData,
            vtkDataArray[] scalarDAs,
            int nextId) {
        // Vector and tensor arrays are null, and the adapter reports zero of each.
        return appendPlot(new Map3DAdapter(map), polyData, scalarDAs, null, null, nextId);
    }

    /**
     * Define domain to which the plot must fit (in the parameter space).
     *
     * @param rmin   minimum value of the domain for r.
     * @param rmax   maximum value of the domain for r.
     * @param smin   minimum value of the domain for s.
     * @param smax   maximum value of the domain for s.
     * @param tmin   minimum value of the domain for t.
     * @param tmax   maximum value of the domain for t.
     */
    public void setPlotDomain(
            double rmin, double rmax, 
            double smin, double smax, 
            double tmin, double tmax) {
        // The domain is only stored and nothing is precomputed, since appendOutline and appendPlot
        // pass it to the helper plots on every call.
        rmin_ = rmin;
        rmax_ = rmax;
        smin_ = smin;
        smax_ = smax;
        tmin_ = tmin;
        tmax_ = tmax;
    }
    
}
