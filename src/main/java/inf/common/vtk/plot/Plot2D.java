package inf.common.vtk.plot;

import vtk.vtkCellArray;
import vtk.vtkDataArray;
import vtk.vtkPoints;
import vtk.vtkPolyData;

/**
 * Provides methods to plot D -> R maps.
 */
public class Plot2D extends PlotSolid {
    
    /**
     * A GMap2D adapter for Map2D.
     */
    private class Map2DAdapter implements GMap2D {
        /**
         * The decorated map.
         */
        private Map2D map2D_;
        
        /**
         * Constructor.
         * 
         * @param map2D the decorated map.
         */
        public Map2DAdapter(Map2D map2D) {
            map2D_ = map2D;
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#evaluate(double, double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
            double r, double s,
            double[] point, 
            double[] scalars, double[][] vectors, double[][][] tensors) {
            // Only the point and scalars are filled; vectors and tensors are left untouched, which
            // matches the zero counts reported below.
            map2D_.evaluate(r, s, point, scalars);
        }

        /**
         * @see inf.common.vtk.plot.GMap2D#getScalarsCount()
         */
        public int getScalarsCount() {
            return map2D_.getValuesCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getVectorsCount()
         */
        public int getVectorsCount() {
            return 0;
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getTensorsCount()
         */
        public int getTensorsCount() {
            return 0;
        }
    }
    
    /**
     * Auxiliar class used by appendOutline to generate one edge of f(r, s).
     * This is an adaprot for GMap2D and calls it keeping one of the parameters
     * r or s fixed.
     */
    private class FixR implements GMap1D {
        /**
         * The internal map in which some parameters are fixed.
         */
        private GMap2D gmap2D_;

        /**
         * The fixed parameter.
         */
        private double r_;

        /**
         * Construct a map g(s) = f(r, s) from a map f(r, s) and a value for r.
         * 
         * @param r value for the fixed parameter.
         * @param m the decorated map.
         */
        public FixR(double r, GMap2D m) {
            gmap2D_ = m;
            r_ = r;
        }
        
        /**
         * This adapter method fixes r to its specified value and s to the given
         * value and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap1D#evaluate(double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double t, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            // The 1D parameter t becomes s, so this map traces the edge at constant r.
            gmap2D_.evaluate(r_, t, point, scalars, vectors, tensors);
        }

        /**
         * @see inf.common.vtk.plot.GMap2D#getScalarsCount()
         */
        public int getScalarsCount() {
            return gmap2D_.getScalarsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getTensorsCount()
         */
        public int getTensorsCount() {
            return gmap2D_.getTensorsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getVectorsCount()
         */
        public int getVectorsCount() {
            return gmap2D_.getVectorsCount();
        }

    }
    
    /**
     * Auxiliar class used by appendOutline to generate one edge of f(r, s).
     * This is an adaprot for GMap2D and calls it keeping one of the parameters
     * r or s fixed.
     */
    private class FixS implements GMap1D {
        /**
         * The internal map in which some parameters are fixed.
         */
        private GMap2D gmap2D_;

        /**
         * The fixed parameter.
         */
        private double s_;

        /**
         * Construct a map g(r) = f(r, s) from a map f(r, s) and a value for s.
         * 
         * @param s value for the fixed parameter.
         * @param m the decorated map.
         */
        public FixS(double s, GMap2D m) {
            gmap2D_ = m;
            s_ = s;
        }
        
        /**
         * This adapter method fixes s to its specified value and r to the given
         * value and calls the decorated method evaluate.
         * 
         * @see inf.common.vtk.plot.GMap1D#evaluate(double, double[], double[], double[][], double[][][])
         */
        public void evaluate(
                double t, 
                double[] point, 
                double[] scalars, 
                double[][] vectors, 
                double[][][] tensors) {
            // The 1D parameter t becomes r, so this map traces the edge at constant s.
            gmap2D_.evaluate(t, s_, point, scalars, vectors, tensors);
        }

        /**
         * @see inf.common.vtk.plot.GMap2D#getScalarsCount()
         */
        public int getScalarsCount() {
            return gmap2D_.getScalarsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getTensorsCount()
         */
        public int getTensorsCount() {
            return gmap2D_.getTensorsCount();
        }
        
        /**
         * @see inf.common.vtk.plot.GMap2D#getVectorsCount()
         */
        public int getVectorsCount() {
            return gmap2D_.getVectorsCount();
        }
    }
    
    /**
     * Precompute some values
     */
    private double dr_;
    /**
     * dr_, ds_ and resolutionP1Square_ are derived in update() from the domain and the resolution.
     * appendPlot relies on them matching the current resolution, so update() must run after either
     * changes.
     */
    private double ds_;
    private int resolutionP1Square_;
    
    // Domain.
    private double rmax_ = 1;
    /**
     * The default domain is [-1, 1] in both r and s.
     */
    private double rmin_ = -1;
    
    private double smax_ = 1;
    private double smin_ = -1;
    
    /**
     * Constructor.
     */
    public Plot2D() {
        // Computes dr_, ds_ and resolutionP1Square_ for the default domain so appendPlot works
        // without a prior setPlotDomain call. Field initializers have already run here, so
        // update() sees the defaults.
        update();
    }

    /**
     * @see inf.common.vtk.plot.Plot#appendOutline(inf.common.vtk.plot.Map2D, vtk.vtkPolyData, vtk.vtkDataArray[], int)
     */
    public int appendOutline(
            Map2D map2D,
            vtkPolyData polyData, 
            vtkDataArray[] scalarDAs, 
            int nextId) {
        // Vector and tensor arrays are null here, since the adapter reports zero vectors and
        // tensors.
        return appendOutline(
                new Map2DAdapter(map2D), polyData, scalarDAs, null, null, nextId);
    }

    /**
     * Appends the four edges of the plot domain as 1D plots.
     */
    public int appendOutline(
            GMap2D map2D, 
            vtkPolyData polyData,
            vtkDataArray[] scalarDAs, 
            vtkDataArray[] vectorDAs,
            vtkDataArray[] tensorDAs,
            int nextId) {
        // A fresh 1D plotter takes this plot's resolution, so each edge is sampled as finely as
        // the surface grid.
        Plot1D plot1D = new Plot1D();
        plot1D.setResolution(getResolution());
        // The two constant-r edges sweep s over [smin, smax]. The domain is switched to r before
        // the constant-s edges.
        plot1D.setPlotDomain(smin_, smax_);
        nextId = plot1D.appendPlot(new FixR(rmin_, map2D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D.appendPlot(new FixR(rmax_, map2D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        plot1D.setPlotDomain(rmin_, rmax_);
        nextId = plot1D.appendPlot(new FixS(smin_, map2D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        nextId = plot1D.appendPlot(new FixS(smax_, map2D), polyData, scalarDAs, vectorDAs, tensorDAs, nextId);
        
        // Each edge advances nextId, so the four edges occupy consecutive, non-overlapping id
        // ranges.
        return nextId;
    }

    /**
     * @see inf.common.vtk.plot.Plot#appendPlot(inf.common.vtk.plot.Map2D, vtk.vtkPolyData, vtk.vtkDataArray[], int)
     */
    public int appendPlot(
            Map2D map, 
            vtkPolyData polyData,
            vtkDataArray[] scalarDAs,
            int nextId) {
        return appendPlot(new Map2DAdapter(map), polyData, scalarDAs, null, null, nextId);
    }
    
    /**
     * Appends the points, data and topology of the plot of the given map.
     */
    public int appendPlot(
            GMap2D map, 
            vtkPolyData polyData,
            vtkDataArray[] scalarDAs,
            vtkDataArray[] vectorDAs,
            vtkDataArray[] tensorDAs,
            int nextId) {
        vtkPoints points = polyData.GetPoints();
        
        ///////////////////////////////////////////////////////////////////////////////////////
        // Geometry.
        int res = getResolution();
        
        // point_, scalars_, vectors_ and tensors_ are shared buffers, and every grid point
        // overwrites them before its values are inserted.
        allocate(map);
        // This is a grid of (res + 1) x (res + 1) points including both ends. i steps r, j steps
        // s, and the id is nextId + i * (res + 1) + j; with res = 2, the point i = 1, j = 2 gets
        // id nextId + 5.
        for (int i = 0; i < res + 1; ++i) {
            int iOffset = i * (res + 1);
            // For i = res this gives rmax up to rounding. When rmin > rmax, dr_ is negative and r
            // runs downward.
            double r = rmin_ + i * dr_;
            for (int j = 0; j < res + 1; ++j) {
                double s = smin_ + j * ds_;
                
                // Ids depend only on nextId and the resolution, so calling again with the same
                // nextId rewrites the same points; with updateTopology_ off, geometry or data can
                // be refreshed while the existing cells are kept.
                int id = nextId + iOffset + j;
                
                map.evaluate(r, s, point_, scalars_, vectors_, tensors_);
                if (updateGeometry_) {
                    points.InsertPoint(id, point_);
                }
                
                if (updateData_) {
                    insertScalars(id, scalars_, scalarDAs);
                    insertVectors(id, vectors_, vectorDAs);
                    insertTensors(id, tensors_, tensorDAs);
                }
            }
        }
        
        ///////////////////////////////////////////////////////////////////////////////////////
        // Topology.
        if (updateTopology_) {
            // GENERATE_NONE matches neither branch and adds no cells.
            if (getGenerate() == GENERATE_QUADS) {
                insertQuads(polyData.GetPolys(), nextId);
            } else if (getGenerate() == GENERATE_STRIPS) {
                insertStrips(polyData.GetStrips(), nextId);
            }
        }
        
        modified(polyData, scalarDAs, vectorDAs, tensorDAs);

        // This is the first free id after this grid; with resolution 10 that is nextId + 121.
        return nextId + resolutionP1Square_;
    }

    /**
     * Insert the topology of the plot as vtk.vtkQuad.
     * This method assumes that the space for cells has not been allocated.  
     * 
     * @param cells    the cell array to insert the quads.
     * @param nextId   id of the next point to be used.
     */
    private void insertQuads(vtkCellArray cells, int nextId) {
        int startId = nextId;
        int resolution = getResolution();
        
        for (int j = 0; j < resolution; ++j) {
            for (int k = 0; k < resolution; ++k) {
                // Corners go (i, j), (i, j + 1), (i + 1, j + 1), (i + 1, j), a closed loop around
                // each grid square. With resolution 2 and startId 0, the first quad is 0, 1, 4, 3.
                int id1 = startId + j * (resolution + 1) + k;
                int id2 = id1 + 1;
                int id3 = id2 + (resolution + 1);
                int id4 = id1 + (resolution + 1);
                
                // There are resolution * resolution quads in total. The point count announced here
                // must equal the four InsertCellPoint calls that follow.
                cells.InsertNextCell(4);
                cells.InsertCellPoint(id1);
                cells.InsertCellPoint(id2);
                cells.InsertCellPoint(id3);
                cells.InsertCellPoint(id4);
            }
        }
    }
    
    /**
     * Insert the topology of the plot as triangle strips.
     * This method assumes that the space for cells has not been allocated.
     * 
     * @param cells    the cell array to insert the quads.
     * @param nextId   id of the next point to be used.
     */
    private void insertStrips(vtkCellArray cells, int nextId) {
        int startId = nextId;
        int resolution = getResolution();
        
        for (int j = 0; j < resolution; ++j) {
            // There is one strip per pair of adjacent r rows. Each has 2 * (resolution + 1) points
            // alternating between row j and row j + 1, giving 2 * resolution triangles; with
            // resolution 2 and startId 0, the first strip is 0, 3, 1, 4, 2, 5.
            cells.InsertNextCell(2 * (resolution + 1));
            for (int k = 0; k < resolution + 1; ++k) {
                int id1 = startId + j * (resolution + 1) + k;
                int id2 = startId + (j + 1) * (resolution + 1) + k;
                
                cells.InsertCellPoint(id1);
                cells.InsertCellPoint(id2);
            }
        }
    }
    
    /**
     * Define domain to which the plot must fit (in the parameter space).
     * 
     * @param rmin   minimum value of the domain for r.
     * @param rmax   maximum value of the domain for r.
     * @param smin   minimum value of the domain for s.
     * @param smax   maximum value of the domain for s.
     */
    public void setPlotDomain(double rmin, double rmax, double smin, double smax) {
        // Bounds are not checked, and min may exceed max. That makes the step negative, reverses
        // the grid direction and flips the winding of the generated cells; Plot3D relies on this
        // for opposite sides.
        rmin_ = rmin;
        rmax_ = rmax;
        smin_ = smin;
        smax_ = smax;
        update();
    }
    
    /**
     * @see inf.common.vtk.plot.Plot#update()
     */
    protected void update() {
        // A domain of [-1, 1] with resolution 4 gives dr_ = 0.5.
        dr_ = (rmax_ - rmin_) / getResolution();
        ds_ = (smax_ - smin_) / getResolution();
        
        resolutionP1Square_ = (getResolution() + 1) * (getResolution() + 1);
    }
    
}
